package unnamed;

/** Adapter: the Material 3 typography the code reads, under its names (title large, body medium, body small). */
public final class TypeScale {
    public final TextStyleSpec titleStyle, bodyStyle, captionStyle;

    public TypeScale(TextStyleSpec titleStyle, TextStyleSpec bodyStyle, TextStyleSpec captionStyle) {
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.captionStyle = captionStyle;
    }
}
