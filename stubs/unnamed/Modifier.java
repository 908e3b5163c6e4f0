package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: the code's modifier types (Modifier, UiModifier, ContentOptions, SizeModifier) over a
 * real Compose Modifier chain, which each of them is: every member hands on to the real chain.
 * then() keeps the code's type.
 */
public abstract class Modifier implements androidx.compose.ui.Modifier {
    /** The real chain this stands for. */
    protected abstract androidx.compose.ui.Modifier real();

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return real().foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return real().foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return real().any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return real().all(predicate);
    }

    @Override
    public SizeModifier then(androidx.compose.ui.Modifier other) {
        return new SizeModifier(real().then(other));
    }
}
