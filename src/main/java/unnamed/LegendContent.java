package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A line chart's legend (case 4), in its FlowRow: each series' colour and name. */
public final class LegendContent implements Function3 {
    public final int kind;
    public List series;

    public LegendContent(int kind) {
        this.kind = kind;
    }

    /**
     * series must be set before invoke. The incoming changed flags are ignored and 0 is always
     * passed on.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ChartParts.legend(series, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
