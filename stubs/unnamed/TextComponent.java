package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.TextKt;

/** Adapter: the code's Text (one of its nine names for it), the real material3 Text. */
public final class TextComponent {
    private static final Method TEXT = Ui.fn(TextKt.class, "Text--4IGK_g", String.class);

    private TextComponent() {
    }

    /**
     * The code's Text takes fewer values than material3's, and its defaults mask counts one more
     * parameter (autoSize) after color: bits 1-2 hold, later bits move down one. Font style,
     * family, decoration, alignment and onTextLayout, which the code never sets, stay defaults.
     */
    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Composer composer, int changed, int changed1, int defaults) {
        Object weight = fontWeight instanceof TextWeight ? ((TextWeight) fontWeight).real : fontWeight;
        int mask = (defaults & 6) | (defaults >>> 1 & ~7) | 0x8350;
        Ui.call(TEXT, text, UiModifier.of(modifier), color, fontSize, null, weight, null, letterSpacing, null, null, lineHeight,
                overflow, softWrap, maxLines, minLines, null, Ui.style(style), composer.real, 0, 0, mask);
    }
}
