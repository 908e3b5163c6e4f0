package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Adapter: Material 3's Text under the code's name and its pruned argument list. */
public final class TextComponent {
    private TextComponent() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object fontFamily,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed,
            int changed1, int defaults) {
        ComposeCalls.text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, maxLines, style, composer.real, 0);
    }
}
