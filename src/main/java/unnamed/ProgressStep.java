package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-kind transform; inputBuffer and minGap must be filled in before invoke.
 */
public final class ProgressStep implements Transform {

    public final int kind;

    public Object inputBuffer;
    public float minGap;

    public ProgressStep(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        k72 unit = k72.a;
        int i = 0;
        switch (kind) {
            case 0:
                float gap = this.minGap;
                ze1 flag = (ze1) this.inputBuffer;
                j20 item = (j20) obj;
                boolean waiting = bl0.n(item.p0(), "waiting");
                boolean matches = false;
                if (item.k() != null) {
                    t51 orientation = item.k();
                    orientation.getClass();
                    int ignored = l20.a;
                    // Horizontal items match at gaps up to 30; other orientations match only above
                    // 30 and up to 90.
                    if (orientation == t51.Horizontal ? gap <= 30.0f : gap > 30.0f && gap <= 90.0f) {
                        matches = true;
                    }
                }
                boolean wasSet = flag.e;
                if (wasSet || (waiting && matches)) {
                    i = 1;
                }
                // The flag is sticky: once set it stays true, and the result is false from then
                // on.
                flag.e = i != 0 ? true : wasSet;
                return Boolean.valueOf(i == 0);
            case 1:
                List entries = (List) this.inputBuffer;
                float total = this.minGap;
                s20 scope = (s20) obj;
                scope.getClass();
                // Stroke is 22% of the smaller size side; a 100 by 100 area gives a 22 wide stroke
                // and a 78 by 78 arc inset by 11.
                float strokeWidth = gr1.c(scope.d()) * 0.22f;
                float halfStroke = strokeWidth / 2.0f;
                float width = Float.intBitsToFloat((int) (scope.d() >> 32)) - strokeWidth;
                float height = Float.intBitsToFloat((int) (scope.d() & 4294967295L)) - strokeWidth;
                // Width and height are packed as two raw float bit patterns, width in the high 32
                // bits.
                long arcSize = (Float.floatToRawIntBits(height) & 4294967295L) | (((long) Float.floatToRawIntBits(width)) << 32);
                float startAngle = -90.0f;
                ArrayList slices = new ArrayList();
                for (Object entry : entries) {
                    // Zero and negative values are skipped so they draw no slice.
                    if (((Number) ((c71) entry).e).floatValue() > 0.0f) {
                        slices.add(entry);
                    }
                }
                int size = slices.size();
                while (i < size) {
                    Object element = slices.get(i);
                    i++;
                    c71 slice = (c71) element;
                    float value = ((Number) slice.e).floatValue();
                    long color = ((om) slice.f).a;
                    long topLeft = (Float.floatToRawIntBits(halfStroke) & 4294967295L) | (((long) Float.floatToRawIntBits(halfStroke)) << 32);
                    // Each sweep is its share of total times 360, starting at -90 (top); a total
                    // of 0 yields non-finite sweeps.
                    float sweep = value / total * 360.0f;
                    scope.u0(color, startAngle, sweep, topLeft, arcSize, new gv1(strokeWidth, 0.0f, 0, 0, 30));
                    startAngle += sweep;
                }
                return unit;
            default:
                v32 transition = (v32) this.inputBuffer;
                long time = ((Long) obj).longValue();
                float scale = this.minGap;
                if (!transition.g()) {
                    m71 startTime = transition.h;
                    // Long.MIN_VALUE marks no start time yet, so the first frame becomes time
                    // zero.
                    if (startTime.g() == Long.MIN_VALUE) {
                        startTime.h(time);
                        transition.a.a.setValue(Boolean.TRUE);
                    }
                    long playTime = time - startTime.g();
                    // A scale of 0 leaves play time unscaled and tells h to jump straight to the
                    // end.
                    if (scale != 0.0f) {
                        double d = (double) playTime / scale;
                        if (Double.isNaN(d)) {
                            CoroutineChecks.n("Cannot round NaN value.");
                            return null;
                        }
                        playTime = Math.round(d);
                    }
                    if (transition.b == null) {
                        transition.g.h(playTime);
                    }
                    transition.h(playTime, scale == 0.0f);
                }
                return unit;
        }
    }
}
