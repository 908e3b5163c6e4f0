package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The password field's trailing show/hide toggle (case 7) over its remembered state. */
public final class StateLambda implements Function2 {
    public final int kind;
    public ReadableState state;

    public StateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // state must be assigned a MutableState before the first invoke, since it is cast on every
        // call.
        LoginParts.visibilityToggle((MutableState) state, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
