package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Adapter: Compose's rowMeasurePolicy under the code's name. */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static LayoutPolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new LayoutPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, changed));
    }
}
