/*
 * Constant tokens mapping role names to ColorRole, TypographyToken and ShapeSize values, for
 * example cornerShape to CornerExtraLarge and surfaceContainerColor to SurfaceContainerHigh. Every
 * field is assigned at its declaration, with no static block.
 */
package unnamed;

public abstract class TextTokens {
    public static final ShapeSize cornerShape = ShapeSize.CornerExtraLarge;
    public static final ColorRole primaryColor = ColorRole.Primary;

    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    public static final TypographyToken bodyTextStyle = TypographyToken.BodyMedium;
    public static final ColorRole surfaceContainerColor = ColorRole.SurfaceContainerHigh;
    public static final ColorRole secondaryColor = ColorRole.Secondary;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final TypographyToken headlineTextStyle = TypographyToken.HeadlineSmall;

    public static final TypographyToken labelTextStyle = TypographyToken.LabelLarge;
}
