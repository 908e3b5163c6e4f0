package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The login button's label (case 6): reads the form state itself. */
public final class LabelLambda implements Function3 {
    public final int kind;
    public ContentState state;

    public LabelLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Only state.loading is read and kind is ignored. state must be set before invoke, or it
     * throws NullPointerException.
     */
    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        LoginParts.buttonLabel(state.loading, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
