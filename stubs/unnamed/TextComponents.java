package unnamed;

/** Adapter: one of the code's names for Text (see TextComponent). */
public final class TextComponents {
    private TextComponents() {
    }

    /**
     * TextComponent drops decoration and passes both changed values as 0.
     */
    public static void showText(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Composer composer, int changed, int changed1, int defaults) {
        TextComponent.text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
