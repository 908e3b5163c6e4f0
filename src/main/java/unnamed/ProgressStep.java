/*
 * Given a DrawScope, kind 1 paints one stroked arc per positive entry of the ValuePair list in
 * inputBuffer, each sweeping its share of minGap, laid end to end clockwise from the top. Every
 * other kind draws nothing and returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Per-kind transform; inputBuffer and minGap must be filled in before invoke. Kind 1 draws the
 * pool card's donut (callers call it LoadChartDrawer); the library's kinds are in
 * ProgressStepLibrary.java, out of the build.
 */
public final class ProgressStep implements Function1 {

    public final int kind;

    public Object inputBuffer;
    /**
     * Read as the total that each slice's value is divided by.
     */
    public float minGap;

    public ProgressStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        switch (kind) {
            case 1:
                List entries = (List) this.inputBuffer;
                float total = this.minGap;
                DrawScope scope = (DrawScope) obj;
                scope.getClass();
                // The stroke is 22% of the smaller side; for a 200x100 scope that is 22, with a
                // half stroke of 11.
                float strokeWidth = DrawScopes.minDimension(scope) * 0.22f;
                float halfStroke = strokeWidth / 2.0f;
                // The packed size holds width float bits in the high 32 bits and height in the low
                // 32. Subtracting the stroke gives a 178x78 arc box, and offsetting it by 11 keeps
                // the stroke's outer edge inside 0..200 and 0..100.
                float width = Float.intBitsToFloat((int) (DrawScopes.size(scope) >> 32)) - strokeWidth;
                float height = Float.intBitsToFloat((int) (DrawScopes.size(scope) & 4294967295L)) - strokeWidth;
                long arcSize = (Float.floatToRawIntBits(height) & 4294967295L) | (((long) Float.floatToRawIntBits(width)) << 32);
                float startAngle = -90.0f;
                ArrayList slices = new ArrayList();
                for (Object entry : entries) {
                    // Zero and negative values are dropped so they draw no arcs.
                    if (((Number) ((ValuePair) entry).first).floatValue() > 0.0f) {
                        slices.add(entry);
                    }
                }
                int size = slices.size();
                while (i < size) {
                    Object element = slices.get(i);
                    i++;
                    ValuePair slice = (ValuePair) element;
                    float value = ((Number) slice.first).floatValue();
                    long color = ((ColorValue) slice.second).value;
                    long topLeft = (Float.floatToRawIntBits(halfStroke) & 4294967295L) | (((long) Float.floatToRawIntBits(halfStroke)) << 32);
                    // Values 1 and 3 with total 4 sweep 90 and 270 degrees: the first runs from
                    // -90 to 0, the second from 0 to 270.
                    float sweep = value / total * 360.0f;
                    DrawScopes.drawArc(scope, color, startAngle, sweep, topLeft, arcSize, strokeWidth);
                    startAngle += sweep;
                }
                return unit;
            default:
                return unit;
        }
    }
}
