package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;

/** Adapter: the code's semantics modifier; properties is its Function1 of the real receiver. */
public final class Semantics {
    private Semantics() {
    }

    public static UiModifier modifier(androidx.compose.ui.Modifier modifier, boolean mergeDescendants, Object properties) {
        return new UiModifier(SemanticsModifierKt.semantics(UiModifier.of(modifier), mergeDescendants, Ui.action1(properties)));
    }
}
