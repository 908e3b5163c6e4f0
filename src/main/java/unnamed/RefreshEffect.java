package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A LaunchedEffect block (scope, continuation), by case: 1 loads the apps page's data once when
 * the page opens (its onRefresh).
 */
public final class RefreshEffect implements Function2<Object, Object, Object> {
    private final Producer onRefresh;
    private final int kind;

    public RefreshEffect(Producer onRefresh, Object completion, int kind) {
        this.onRefresh = onRefresh;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        onRefresh.provide();
        return Unit.INSTANCE;
    }
}
