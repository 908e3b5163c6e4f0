package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The time-range selector's content (case 0): the chosen range and its dropdown of ranges. */
public final class TimeRangeMenu implements Function2 {
    public final int kind;
    public Function1 onRangeChange;
    public TimeRange range;
    public MutableState expanded;

    public TimeRangeMenu(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // range, onRangeChange and expanded are read on each call, so all three must be assigned
        // before the first invoke.
        ChartParts.timeRangeMenu(range, onRangeChange, expanded, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
