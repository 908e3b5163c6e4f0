package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The pool card's button (case 17): hands the pool's id to the callback, which opens its disks page. */
public final class BoundAction implements Function0 {
    public final int kind;
    public Function1 callback;
    public Object argument;

    public BoundAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // argument must be a PoolSummary and callback must be set, or the cast or the call throws.
        return callback.invoke(((PoolSummary) argument).id);
    }
}
