package unnamed;
// TEMP (not committed): until the charts branch is merged.
public final class PageScreens {
    public static void detailPage(MetricKind kind, DashboardUiState state, Transform a, Transform b, Transform c, Transform d, Producer back, Modifier modifier, Composer composer, int changed) {
        TmpParts.page("" + kind, composer.real, 0);
    }
}
