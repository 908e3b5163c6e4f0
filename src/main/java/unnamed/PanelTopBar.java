/*
 * Draws a detail page's top bar by passing kind, onBack, refreshing and onRefreshingChange to
 * ChartParts.panelTopBar. These fields must be set before the composer invokes this lambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A detail page's top bar (case 0): its title, back and refresh. */
public final class PanelTopBar implements Function2 {
    public final int variant;
    public MetricKind kind;
    public Function0 onBack;
    public boolean refreshing;
    public Function1 onRefreshingChange;
    public Function0 onRefresh;

    public PanelTopBar(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ChartParts.panelTopBar(kind, onBack, refreshing, onRefreshingChange, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
