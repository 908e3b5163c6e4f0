package unnamed;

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
    public static void alertsScreen(DashboardUiState state, Producer onLoad, Transform onDismiss, Producer back, Modifier modifier,
            Composer composer, int changed) {
        AlertParts.screen(null, null, null, onLoad, back, modifier, null, composer.real, 0);
    }

    /** An alert's row: [dismissing] while its dismissal runs; [onClick] dismisses it. */
    public static void render(AlertInfo alert, boolean dismissing, Producer onClick, Composer composer, int changed) {
        AlertParts.row(alert, dismissing, onClick, composer.real, 0);
    }
}
