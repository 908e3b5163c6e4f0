package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Per-kind task; first and second must hold the types that kind casts them to. Kinds 0 and 6 are
 * a row's click handler handing the id of its alert or app to a callback; the library's kinds are
 * in DispatchTaskLibrary.java, out of the build.
 */
public final class DispatchTask implements Producer {

    public final int kind;

    public Object first;
    public Object second;

    public DispatchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                ((Function1) this.first).invoke(((AlertInfo) this.second).id);
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.first).invoke(((AppInfo) this.second).id);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("DispatchTask kind " + this.kind);
        }
    }
}
