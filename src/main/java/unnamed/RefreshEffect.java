package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A LaunchedEffect block (scope, continuation), by case: 1 loads the apps page's data once when
 * the page opens (its onRefresh); 7 is a detail page's refresh: while the page's refreshing flag
 * is up, it loads again and lowers the flag.
 */
public final class RefreshEffect implements Function2<Object, Object, Object> {
    /**
     * Used only when kind is not 7; the second constructor leaves it null, so that constructor
     * must be given kind 7.
     */
    private final Producer onRefresh;
    private final int kind;
    private kotlin.jvm.functions.Function0<?> loader;
    private MutableState refreshing;

    public RefreshEffect(Producer onRefresh, Object completion, int kind) {
        this.onRefresh = onRefresh;
        this.kind = kind;
    }

    public RefreshEffect(MetricKind page, kotlin.jvm.functions.Function0<?> loader, MutableState refreshing, Object completion, int kind) {
        this(null, completion, kind);
        this.loader = loader;
        this.refreshing = refreshing;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Any kind other than 7 runs onRefresh unconditionally, on every run of the effect.
        if (kind != 7) {
            onRefresh.provide();
        } else if (Boolean.TRUE.equals(refreshing.getValue())) {
            loader.invoke();
            // The flag is lowered only after the load returns. Later runs do nothing until
            // something raises it again.
            refreshing.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
