package unnamed;

/**
 * Material's easing curves as CubicCurve values. standardEasing takes the same four arguments as
 * the first curve built.
 */
public abstract class EasingCurves {
    public static final CubicCurve emphasizedDecelerateEasing;
    public static final CubicCurve standardEasing;

    static {
        new CubicCurve(0.2F, 0.0F, 0.0F, 1.0F);
        new CubicCurve(0.3F, 0.0F, 0.8F, 0.15F);
        // The control points (0.05, 0.7) and (0.1, 1.0) make the curve rise steeply at first and
        // level off toward 1.
        emphasizedDecelerateEasing = new CubicCurve(0.05F, 0.7F, 0.1F, 1.0F);
        new CubicCurve(0.4F, 0.0F, 0.2F, 1.0F);
        new CubicCurve(0.4F, 0.0F, 1.0F, 1.0F);
        new CubicCurve(0.0F, 0.0F, 0.2F, 1.0F);
        new CubicCurve(0.0F, 0.0F, 1.0F, 1.0F);
        // This is a separate instance with the same points as the first curve built.
        standardEasing = new CubicCurve(0.2F, 0.0F, 0.0F, 1.0F);
        new CubicCurve(0.3F, 0.0F, 1.0F, 1.0F);
        new CubicCurve(0.0F, 0.0F, 0.0F, 1.0F);
    }
}
