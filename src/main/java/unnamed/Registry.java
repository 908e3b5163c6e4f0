package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

/**
 * The alerts page: its screen, as the dashboard's ScreenContent calls it, and an alert's row, as
 * AlertListLambda calls it. Their bodies are in {@link AlertParts}.
 */
public final class Registry {
    private Registry() {
    }

    /**
     * The alerts of [state]; [onLoad] loads them (on opening, Refresh and Retry), [onDismiss]
     * takes the id of the alert to dismiss, [back] closes the page.
     */
    public static void alertsScreen(DashboardUiState state, Producer onLoad, Function1 onDismiss, Producer back, Modifier modifier,
            Composer composer, int changed) {
        AlertListLambda content = new AlertListLambda(0);
        content.message = state.alertsError;
        content.items = state.alerts;
        content.loading = state.isLoadingAlerts;
        content.target = onLoad;
        content.selection = state.dismissingAlertIds;
        content.callback = onDismiss;
        // The fence makes the content's fields visible before the object is handed to
        // rememberLambda.
        VarHandle.storeStoreFence();
        // The list lambda is kept under a fixed key. changed is not passed on, and the screen
        // always gets 0.
        AlertParts.screen(onLoad, back, modifier, ComposableLambdas.rememberLambda(-1201624329, content, composer), composer.real, 0);
    }

    /** An alert's row: [dismissing] while its dismissal runs; [onClick] dismisses it. */
    public static void render(AlertInfo alert, boolean dismissing, Producer onClick, Composer composer, int changed) {
        // changed is not passed on; the row always receives 0.
        AlertParts.row(alert, dismissing, onClick, composer.real, 0);
    }
}
