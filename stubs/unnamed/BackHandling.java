package unnamed;

import androidx.activity.compose.BackHandlerKt;

/** Adapter: activity-compose's BackHandler under the code's name. */
public final class BackHandling {
    private BackHandling() {
    }

    /**
     * The changed argument is ignored; passing 0 makes the runtime compare onBack and enabled
     * itself.
     */
    public static void handleBack(boolean enabled, Producer onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, () -> {
            onBack.provide();
            return kotlin.Unit.INSTANCE;
        }, composer.real, 0, 0);
    }
}
