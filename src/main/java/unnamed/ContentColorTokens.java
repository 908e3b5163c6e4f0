/*
 * Holds design-token constants for a content component: color roles for the container, content and
 * icon, and the alpha used for each part when it is disabled. All of them are set once in the
 * static initializer.
 */
package unnamed;

public abstract class ContentColorTokens {

    public static final ColorRole containerColor;

    public static final float disabledContainerAlpha;

    public static final ColorRole contentColor;

    public static final float disabledContentAlpha;

    public static final ColorRole iconColor;

    public static final float disabledIconAlpha;

    public static final ColorRole disabledIconColor;

    public static final ColorRole variantContentColor;

    public static final ColorRole variantIconColor;

    static {
        ColorRole errorRole = ColorRole.Error;
        ShapeSize shapeSize = ShapeSize.CornerExtraLarge;
        // contentColor, iconColor and disabledIconColor are copied from this value in turn, so
        // changing containerColor here changes all four to the same role.
        containerColor = ColorRole.OnSurface;
        // Every disabled part uses the same alpha, 0.38.
        disabledContainerAlpha = 0.38F;
        contentColor = containerColor;
        disabledContentAlpha = 0.38F;
        iconColor = contentColor;
        disabledIconAlpha = 0.38F;
        disabledIconColor = iconColor;
        TypographyToken typographyToken = TypographyToken.BodyMedium;
        // variantIconColor copies this value, so both variant roles resolve to OnSurfaceVariant.
        variantContentColor = ColorRole.OnSurfaceVariant;
        variantIconColor = variantContentColor;
    }
}
