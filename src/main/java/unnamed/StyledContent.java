/*
 * Calls one of two styled-content composables again with the captured colour, text style, content
 * and change flags. Variant 0 calls CommonKit.styledContent and any other variant calls
 * ThemeKit.themedContent. Before the call, bit 0 of the flags is set and the result passes through
 * Theme.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambdas that call the styled content composables again with updated change flags.
public final class StyledContent implements Function2 {
    public long color;
    public TextAppearance textStyle;
    public Function2 content;
    /**
     * Bit 0 is always set before use, so 6 is passed on as 7.
     */
    public int changedFlags;
    public final int variant;

    public StyledContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    long color = this.color;
                    TextAppearance textStyle = this.textStyle;
                    Function2 content = this.content;
                    int changedFlags = this.changedFlags;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).intValue();
                    CommonKit.styledContent(color, textStyle, content, composer, Theme.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
            default:
                {
                    long color = this.color;
                    TextAppearance textStyle = this.textStyle;
                    Function2 content = this.content;
                    int changedFlags = this.changedFlags;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    ThemeKit.themedContent(color, textStyle, content, composer, Theme.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
        }
    }
}
