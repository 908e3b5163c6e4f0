package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's root content: the login screen or the dashboard; see {@link AppRoot}. */
public final class MainContent {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final ContentSlot root = new ContentSlot(-1316270311, false,
            (Function2<Object, Object, Object>) (composer, changed) -> {
                // The root always gets changed flags 0, and the incoming value is not passed on.
                AppRoot.root(Composer.unwrap(composer), 0);
                return Unit.INSTANCE;
            });

    private MainContent() {
    }
}
