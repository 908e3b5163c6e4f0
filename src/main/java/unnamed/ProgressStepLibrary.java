/*
 * Two one-argument functions, chosen by kind. Kind 0 is a predicate over items that shares a flag
 * object: it returns false for the first waiting item whose orientation fits minGap, and for every
 * later call once that flag is up. Any other kind steps a transition with each frame time: it
 * starts the transition's clock on the first frame and divides play time by minGap.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The library kinds of the R8-merged ProgressStep (0 and the default), out of the build. */
public final class ProgressStepLibrary implements Function1 {
    public final int kind;

    public Object inputBuffer;
    public float minGap;

    public ProgressStepLibrary(int i) {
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
                    // Horizontal fits a gap up to 30, and any other orientation fits a gap above
                    // 30 up to 90. So a gap of 30 fits only Horizontal, and a gap of 45 fits only
                    // the others.
                    if (orientation == t51.Horizontal ? gap <= 30.0f : gap > 30.0f && gap <= 90.0f) {
                        matches = true;
                    }
                }
                boolean wasSet = flag.e;
                // Once raised, the flag stays raised, because wasSet alone forces i to 1.
                if (wasSet || (waiting && matches)) {
                    i = 1;
                }
                flag.e = i != 0 ? true : wasSet;
                return Boolean.valueOf(i == 0);
            default:
                v32 transition = (v32) this.inputBuffer;
                long time = ((Long) obj).longValue();
                float scale = this.minGap;
                if (!transition.g()) {
                    m71 startTime = transition.h;
                    // Long.MIN_VALUE marks a clock that has not started, so the first frame's time
                    // becomes the start and play time begins at 0.
                    if (startTime.g() == Long.MIN_VALUE) {
                        startTime.h(time);
                        transition.a.a.setValue(Boolean.TRUE);
                    }
                    long playTime = time - startTime.g();
                    // A zero scale skips the division and is passed on as the second argument. For
                    // example, 2000 elapsed with scale 2 rounds to 1000.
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
