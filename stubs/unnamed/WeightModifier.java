package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

/** Adapter: the code's layout weight modifier, the real RowScope/ColumnScope weight. */
public final class WeightModifier extends UiModifier {
    public WeightModifier(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, fill));
    }
}
