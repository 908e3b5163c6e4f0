package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Adapter: one of the code's names for the Column measure policy (see Columns). */
public final class ComposeBoxFactory {
    private ComposeBoxFactory() {
    }

    public static LayoutPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return Columns.policy(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy create(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return Columns.policy(arrangement, alignment, composer, changed);
    }
}
