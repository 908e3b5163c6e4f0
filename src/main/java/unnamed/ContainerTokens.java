/*
 * Static design tokens for a container: a color role, a medium corner shape, a disabled color
 * role, and the disabled and pressed alpha values set in the static block.
 */
package unnamed;

public abstract class ContainerTokens {

   public static final ColorRole containerColor = ColorRole.SurfaceContainerHighest;
   public static final ShapeKey shape = ShapeKey.CornerMedium;
   public static final ColorRole disabledColor = ColorRole.SurfaceVariant;
   public static final float disabledAlpha;
   public static final float pressedAlpha;

   static {
      disabledAlpha = 0.38F;
      pressedAlpha = 1.0F;
   }
}
