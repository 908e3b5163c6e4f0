/*
 * Theme token values set once in the class initializer.
 */
package unnamed;

public abstract class MaterialThemeTokens {
   public static final ColorToken colorPrimary;
   public static final ColorToken colorOnSurface;
   public static final ColorToken colorOnPrimary;
   public static final float shapeSizeExtraLarge;
   public static final ColorToken colorSurfaceDefault;
   public static final ColorToken colorOnSurfaceVariant;

   static {
      DimensionUtil.dp(2.0F);
      colorPrimary = ColorToken.Primary;
      colorOnSurface = ColorToken.OnSurface;
      colorOnPrimary = ColorToken.OnPrimary;
      ShapeToken shape = ShapeToken.CornerExtraLarge;
      shapeSizeExtraLarge = 40.0F;
      // The default surface color is the same token as colorOnSurface.
      colorSurfaceDefault = colorOnSurface;
      colorOnSurfaceVariant = ColorToken.OnSurfaceVariant;
   }
}
