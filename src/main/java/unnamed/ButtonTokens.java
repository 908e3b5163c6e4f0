/*
 * Button styling constants: color roles, opacities, sizes, a padding, an outline width and shapes,
 * all fixed when the class is initialized. Many fields alias earlier ones, so
 * disabledContentColor, disabledOutlineColor and disabledLabelColor all resolve to
 * ColorRole.OnSurface. containerColor, disabledContainerColor and disabledBorderColor all resolve
 * to ColorRole.SurfaceContainerHighest, borderColor is ColorRole.Outline, and containerShape is
 * ShapeSize.CornerFull.
 */
package unnamed;

public abstract class ButtonTokens {
    /**
     * This field initializer runs before the static block, because Java runs static initializers
     * in textual order.
     */
    public static final ColorRole surfaceColor = ColorRole.Surface;
    public static final float surfaceOpacity;
    public static final ColorRole onSurfaceColor;
    public static final float disabledOpacity;
    public static final ColorRole disabledContentColor;
    public static final float disabledContainerOpacity;
    public static final ColorRole disabledOutlineColor;
    public static final float disabledIconOpacity;
    public static final ColorRole highestContainerColor;
    public static final float disabledSurfaceOpacity;
    public static final ColorRole containerColor;
    public static final ColorRole disabledLabelColor;
    public static final ShapeSize shape;
    public static final float largeSize;
    public static final ColorRole onPrimaryColor;
    public static final float horizontalPadding;
    public static final ColorRole onPrimaryContainerColor;
    public static final ColorRole primaryColor;
    public static final float containerHeight;
    public static final float mediumSize;
    public static final float outlineWidth;
    public static final ShapeSize containerShape;
    public static final float containerWidth;
    public static final ColorRole outlineColor;
    public static final ColorRole borderColor;
    public static final float smallSize;
    public static final ColorRole disabledContainerColor;
    public static final ColorRole disabledBorderColor;

    static {
        surfaceOpacity = 1.0F;
        // Later lines read fields assigned earlier in this block, so the order matters. Java
        // rejects a read of a blank static final before it is definitely assigned, so moving an
        // alias above its source does not compile.
        onSurfaceColor = ColorRole.OnSurface;
        disabledOpacity = 0.38F;
        disabledContentColor = onSurfaceColor;
        disabledContainerOpacity = 0.12F;
        disabledOutlineColor = disabledContentColor;
        disabledIconOpacity = 0.38F;
        highestContainerColor = ColorRole.SurfaceContainerHighest;
        disabledSurfaceOpacity = 0.38F;
        containerColor = highestContainerColor;
        disabledLabelColor = disabledOutlineColor;
        // shape is assigned here so that containerShape can copy it further down.
        shape = ShapeSize.CornerFull;
        largeSize = 28.0F;
        onPrimaryColor = ColorRole.OnPrimary;
        horizontalPadding = 24.0F;
        onPrimaryContainerColor = ColorRole.OnPrimaryContainer;
        primaryColor = ColorRole.Primary;
        containerHeight = 40.0F;
        mediumSize = 32.0F;
        outlineWidth = 2.0F;
        containerShape = shape;
        // containerWidth (52) is wider than containerHeight (40). smallSize, mediumSize and
        // largeSize are 16, 32 and 28, so largeSize is smaller than mediumSize.
        containerWidth = 52.0F;
        outlineColor = ColorRole.Outline;
        borderColor = outlineColor;
        smallSize = 16.0F;
        disabledContainerColor = containerColor;
        disabledBorderColor = disabledContainerColor;
    }
}
