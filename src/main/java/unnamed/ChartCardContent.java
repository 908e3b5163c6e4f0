package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** A chart card's content: its title, then the loading state, the error, the empty text or the line chart. */
public final class ChartCardContent implements Function3 {
    public String title;
    public List series;
    public Function1 formatter;
    public ChartColor color;
    public boolean loading;
    public String error;
    public String emptyText;

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The caller's changed flags are dropped. Passing 0 makes chartCard compare every argument
        // itself.
        ChartParts.chartCard(title, series, formatter, color, loading, error, emptyText, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
