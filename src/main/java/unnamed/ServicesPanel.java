package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Composable content that shows the services list, a loading indicator, or a message, depending
 * on the state.
 */
public final class ServicesPanel implements Function2 {
    /**
     * A null services list means no list to show. loading then decides between the indicator and
     * the message.
     */
    public List services;
    public boolean saving;
    public Callback enableChanges;
    public Callback runningChanges;
    public List saveErrors;
    public boolean loading;
    public String message;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        List services = this.services;
        Callback enableChanges = this.enableChanges;
        Callback runningChanges = this.runningChanges;
        boolean saving = this.saving;
        List saveErrors = this.saveErrors;
        boolean loading = this.loading;
        String message = this.message;
        UiComposer composer = (UiComposer) composerArg;
        // changedArg must be a non-null Integer, or the cast or unboxing throws.
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The list wins over loading: once services is set, it shows even while loading is
            // true.
            if (services != null) {
                // Each branch has its own replace-group key, so switching between list, loading
                // and message replaces the previous content instead of reusing it.
                composer.startReplaceGroup(-719887820);
                // The switches are turned off while a save runs, so no change is recorded
                // mid-save.
                boolean enabled = !saving;
                Object enableHandler = composer.rememberedValue();
                StaticPolicies empty = StaticPolicies.EMPTY;
                // Each handler is created only in an empty slot. A remembered instance keeps the
                // callback target it was created with, since later values of enableChanges are not
                // written into it.
                if (enableHandler == empty) {
                    RememberedCallback callback = new RememberedCallback(0);
                    enableHandler = callback;
                    callback.target = enableChanges;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(enableHandler);
                }
                Function2 onEnableChange = (Function2) enableHandler;
                // The second rememberedValue call reads the next slot, so the enable slot must
                // come before the running slot.
                Object runningHandler = composer.rememberedValue();
                if (runningHandler == empty) {
                    RememberedCallback callback = new RememberedCallback(1);
                    runningHandler = callback;
                    callback.target = runningChanges;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(runningHandler);
                }
                // Both the Callbacks and the handlers go to the list. The switches read pending
                // values from the Callbacks and record new ones through the handlers.
                MathUtils.serviceList(services, enableChanges, runningChanges, enabled, saveErrors, onEnableChange, (Function2) runningHandler, composer, 1769904);
                composer.end(false);
            } else if (loading) {
                composer.startReplaceGroup(-719871088);
                DashboardSections.loadingIndicator(0, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-719869709);
                // A null message falls back to the default text.
                DashboardSections.messageWithRetry(message == null ? "Information unavailable." : message, null, composer, 48);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
