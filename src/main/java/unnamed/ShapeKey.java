package unnamed;

/**
 * Key that pairs a nullable size with a shape; equality compares both fields through
 * Checks.areEqual.
 */
public final class ShapeKey {
    public Float size;
    public OutlineShape shape;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof ShapeKey) {
            ShapeKey key = (ShapeKey) obj;
            return Checks.areEqual(key.size, size) && Checks.areEqual(key.shape, shape);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null size hashes as 0, but shape is dereferenced directly. So hashCode needs a
        // non-null shape, even though equals accepts a null one.
        int result = size != null ? size.hashCode() : 0;
        result = SvgBaseProcessor.mixHash(0, result * 31, 31);
        result = shape.hashCode() + result;
        return result;
    }
}
