/*
 * Implements MeasureContext by forwarding every density, unit-conversion, layout-direction and
 * layout call to the MeasureDelegate in the density field. The owner, layoutDirection and
 * fontScale fields are not read by any of these methods. Because every method dereferences density
 * directly, it must be set before the first call, or that call throws NullPointerException.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DelegatingMeasure implements MeasureContext {
    /**
     * Target of every forwarded call, including the layout methods, not just the density getters.
     */
    public MeasureDelegate density;
    public LayoutOwner owner;
    public Coordinates layoutDirection;
    public ModifierNode fontScale;


    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public final float toDp(int value) {
        // The toDp overloads for int, long and float differ only in argument type, and each one
        // reaches the delegate overload of the same type.
        return this.density.toDp(value);
    }

    @Override
    public final float toDp(long value) {
        return this.density.toDp(value);
    }

    @Override
    public final float toDpFromSp(long value) {
        return this.density.toDpFromSp(value);
    }

    @Override
    public final int roundToPx(float value) {
        return this.density.roundToPx(value);
    }

    @Override
    public final long toSp(float value) {
        return this.density.toSp(value);
    }

    @Override
    public final long toSp(long value) {
        return this.density.toSp(value);
    }

    @Override
    public final long toSpFromPx(float pxValue) {
        return this.density.toSpFromPx(pxValue);
    }

    @Override
    public final float toPx(float value) {
        return this.density.toPx(value);
    }

    @Override
    public final float toDp(float value) {
        return this.density.toDp(value);
    }

    @Override
    public final long toPx(long value) {
        return this.density.toPx(value);
    }

    @Override
    public final boolean isCompact() {
        return this.density.isCompact();
    }

    @Override
    public final Direction getLayoutDirection() {
        // The direction comes from the delegate, not from the layoutDirection field, which holds
        // Coordinates rather than a Direction.
        return this.density.getLayoutDirection();
    }

    @Override
    public final MeasureResult layoutWithAlignment(int width, int height, Map alignmentLines, Function1 placementBlockForAlignments, Function1 placementBlock) {
        // The size, alignment map and both placement blocks pass through unchanged, so the measure
        // result is entirely the delegate's.
        return this.density.layoutWithAlignment(width, height, alignmentLines, placementBlockForAlignments, placementBlock);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return density.layout(width, height, alignmentLines, placementBlock);
    }
}
