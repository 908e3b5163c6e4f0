/*
 * Resolves a ShapeToken to a concrete shape, using the ShapeScheme read from the composition
 * through localShapes. Most tokens return a scheme field as it is. Others derive a copy of
 * extraLarge, extraSmall or large with some corners set to zero, or return a fixed shape.
 */
package unnamed;

public abstract class ShapeResolver {
    public static final LocalKey localShapes = new LocalKey(new LocalDefaults(17));

    public static final ShapeSpec resolve(ShapeToken variant, ComposeContext $composer) {
        ShapeScheme shapes = (ShapeScheme) $composer.read(localShapes);
        ShapeSpec result;
        // The switch is on ordinal, so reordering the ShapeToken constants changes which shape
        // each token receives.
        switch (variant.ordinal()) {
            case 0:
                result = shapes.extraExtraLarge;
                break;
            case 1:
                result = shapes.extraLarge;
                break;
            case 2:
                result = shapes.extraLargeIncreased;
                break;
            case 3:
                CornerShape target = shapes.extraLarge;
                result = toInverse(target);
                break;
            case 4:
                result = shapes.extraSmall;
                break;
            case 5:
                CornerShape source = shapes.extraSmall;
                result = toInverse(source);
                break;
            case 6:
                result = PlainShapes.full;
                break;
            case 7:
                result = shapes.large;
                break;
            case 8:
                CornerShape owner = shapes.large;
                CornerSize onEnd = CornerSizes.zero;
                // The trailing int marks which corner arguments take their defaults, and its bits
                // match the nulls: 6 = 2 + 4 marks the second and third. So large keeps those two
                // corners, and the first and fourth become zero.
                result = CornerShape.copy(owner, onEnd, null, null, onEnd, 6);
                break;
            case 9:
                result = shapes.largeIncreased;
                break;
            case 10:
                CornerShape base = shapes.large;
                CornerSize onStart = CornerSizes.zero;
                // Mirror of the earlier large case: 9 = 1 + 8 marks the first and fourth corners
                // as kept, and the second and third become zero.
                result = CornerShape.copy(base, null, onStart, onStart, null, 9);
                break;
            case 11:
                CornerShape origin = shapes.large;
                result = toInverse(origin);
                break;
            case 12:
                result = shapes.medium;
                break;
            case 13:
                result = MathUtils.squareShape;
                break;
            case 14:
                result = shapes.small;
                break;
            default:
                // Any ordinal above 14 throws NoWhenBranchMatchedException; the return null only
                // satisfies the compiler.
                ThrowHelper.throwUnsupported();
                return null;
        }
        return result;
    }

    /**
     * Keeps the first two corners and sets the last two to zero, as mask 3 = 1 + 2 shows. It is
     * used for the extraLarge, extraSmall and large inverse tokens.
     */
    public static CornerShape toInverse(CornerShape shape) {
        CornerSize zero = CornerSizes.zero;
        return CornerShape.copy(shape, null, null, zero, zero, 3);
    }
}
