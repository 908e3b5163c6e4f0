package unnamed;

import kotlin.jvm.functions.Function1;

/** The dashboard's detail page (CPU, memory or pools), as its caller names it: ResourceChartsKt.metricSection. */
public final class PageScreens {
    private PageScreens() {
    }

    public static void detailPage(MetricKind kind, DashboardUiState state, Function1 onLoadCpuHistory, Function1 onLoadMetrics,
            Function1 onLoadPool, Function1 onSelectPool, Producer back, Modifier modifier, Composer composer, int changed) {
        // Unlike the other adapters, composer and changed are passed on unchanged. back is handed
        // on as a reference to its provide method.
        ResourceChartsKt.metricSection(kind, state, onLoadCpuHistory, onLoadMetrics, onLoadPool, onSelectPool, back::provide, modifier,
                composer, changed);
    }
}
