/*
 * One Function1 class whose kind field picks one of four actions over the shared target, width and
 * height fields. Kinds 0 and 2 place a PaintTarget at width and height. Kind 1 centers it in a
 * width by height box. Any other kind turns two text offsets into a selection path and appends it
 * to a PathHolder. Callers must set target, width and height to suit the kind before invoking.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionDrawer implements Function1 {
    public final int kind;
    /**
     * Cast to PaintTarget for kinds 0 to 2 and to PathHolder for every other kind; a mismatched
     * type throws ClassCastException.
     */
    public Object target;
    /**
     * width and height are a position or box size for the placement kinds, but the raw start and
     * end offsets for the selection kind.
     */
    public int width;
    public int height;

    public SelectionDrawer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit a = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    DrawHelper drawer = (DrawHelper) p1;
                    PaintTarget scaler = (PaintTarget) this.target;
                    int width = this.width;
                    int height = this.height;
                    DrawHelper.place(drawer, scaler, width, height);
                    return a;
                }
            case 1:
                {
                    DrawHelper drawer = (DrawHelper) p1;
                    int width = this.width;
                    PaintTarget scaler = (PaintTarget) this.target;
                    // Centering example: a box width of 100 and a target width of 40 give left
                    // 30.0, placed at 30. A target width of 41 gives 29.5, whose rounding
                    // MathUtils.round decides.
                    float left = (float) ((width - scaler.width) / (float) 2);
                    int halfWidth = MathUtils.round(left);
                    float top = (float) ((this.height - scaler.height) / (float) 2);
                    int halfHeight = MathUtils.round(top);
                    DrawHelper.place(drawer, scaler, halfWidth, halfHeight);
                    return a;
                }
            case 2:
                {
                    DrawHelper drawer = (DrawHelper) p1;
                    PaintTarget scaler = (PaintTarget) this.target;
                    int width = this.width;
                    int height = this.height;
                    DrawHelper.place(drawer, scaler, width, height);
                    return a;
                }
            default:
                {
                    PathHolder holder = (PathHolder) this.target;
                    int width = this.width;
                    int height = this.height;
                    TextLayoutRef layout = (TextLayoutRef) p1;
                    TextLayoutHolder textLayoutHolder = layout.holder;
                    // Both offsets go through mapOffset first, so the range check and the path use
                    // the mapped positions, not the raw fields.
                    int start = layout.mapOffset(width);
                    int end = layout.mapOffset(height);
                    CharSequence text = textLayoutHolder.text;
                    // The valid range is 0 <= start <= end <= text length. Outside it,
                    // ErrorReporter.report receives a message that includes start, end and the
                    // length.
                    if (start < 0 || start > end || end > text.length()) {
                        ErrorReporter.report("start(" + start + ") or end(" + end + ") " + "is out of range [0.." + text.length() + "], or start > end!");
                    }
                    Path path2 = new Path();

                    TextSelectionInfo info = textLayoutHolder.layoutInfo;

                    info.layout.getSelectionPath(start, end, path2);

                    int lineHeightOffset = info.topPadding;
                    // Shifts the path down by the layout's top padding. The shift is skipped when
                    // the padding is zero or the path is empty.
                    if (lineHeightOffset != 0) {
                        if (!path2.isEmpty()) {
                            path2.offset(0.0F, lineHeightOffset);
                        }
                    }

                    // packed offset: x = 0 in the high bits, y = top in the low bits
                    float top = layout.top;
                    long zeroBits = Float.floatToRawIntBits(0.0F);
                    long offset = Float.floatToRawIntBits(top) & 0xffffffffL | zeroBits << 32;

                    Matrix matrix = new Matrix();

                    // Unpacking gives a translation of (0, top); for example, top 12.5 moves the
                    // path down 12.5 after the padding shift.
                    matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                            Float.intBitsToFloat((int) (offset & 0xffffffffL)));

                    path2.transform(matrix);

                    // The path is added with a zero offset because the translation is already
                    // applied. Each call adds to holder.path rather than replacing it.
                    holder.path.addPath(path2, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                    return a;
                }
        }
    }
}
