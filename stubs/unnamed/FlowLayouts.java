package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;

/** Adapter: the code's FlowRow, the real foundation-layout one. */
public final class FlowLayouts {
    private FlowLayouts() {
    }

    /** The code passes no defaults mask: items per row, lines and overflow stay the defaults. */
    public static void flowRow(androidx.compose.ui.Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, Object overflow, int maxItemsInEachRow, int maxLines, Object content,
            Composer composer, int changed) {
        FlowLayoutKt.FlowRow(UiModifier.of(modifier), horizontalArrangement, verticalArrangement, 0, 0, null, Ui.content3(content),
                composer.real, 0, 0x38);
    }
}
