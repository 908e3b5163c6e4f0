package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: the code's modifier value. It is a real Modifier, handing on to the one it wraps, and
 * the code's Modifier (see {@link Ui}).
 */
public class UiModifier implements androidx.compose.ui.Modifier, Modifier {
    static final UiModifier NONE = new UiModifier(androidx.compose.ui.Modifier.Companion);

    private final androidx.compose.ui.Modifier real;

    public UiModifier(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    /** The real modifier; a subclass that the code fills in field by field makes it here. */
    androidx.compose.ui.Modifier real() {
        return real;
    }

    /** The real modifier of a code modifier; Modifier itself for null. */
    public static androidx.compose.ui.Modifier of(androidx.compose.ui.Modifier modifier) {
        return modifier == null ? androidx.compose.ui.Modifier.Companion
                : modifier instanceof UiModifier ? ((UiModifier) modifier).real() : modifier;
    }

    @Override
    public UiModifier then(androidx.compose.ui.Modifier other) {
        // This always makes a new wrapper, even when other is the empty Modifier; the real
        // Modifier.then returns the receiver itself then.
        return new UiModifier(real().then(of(other)));
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super androidx.compose.ui.Modifier.Element, ? extends R> operation) {
        return real().foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super androidx.compose.ui.Modifier.Element, ? super R, ? extends R> operation) {
        return real().foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        return real().any(predicate);
    }

    @Override
    public boolean all(Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        return real().all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UiModifier && real().equals(((UiModifier) other).real());
    }

    @Override
    public int hashCode() {
        return real().hashCode();
    }
}
