package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: the code's name for the Compose runtime's Composer. It wraps the real composer that the
 * real runtime hands in, and each member hands on to it under the code's call shape.
 */
public class Composer {
    public final androidx.compose.runtime.Composer real;

    public Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
    }

    /** The code's composer for a real one handed in by the runtime. */
    public static Composer wrap(Object composer) {
        return composer instanceof Composer ? (Composer) composer : new Composer((androidx.compose.runtime.Composer) composer);
    }

    public Composer startRestartGroup(int key) {
        real.startRestartGroup(key);
        return this;
    }

    /** Registers the scope's restart block with the real runtime, which calls it to recompose. */
    public RecomposeScope endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        if (scope == null) {
            return null;
        }
        RecomposeScope restart = new RecomposeScope();
        scope.updateScope((Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> {
            restart.block.invoke(wrap(composer), changed);
            return Unit.INSTANCE;
        });
        return restart;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !real.getSkipping();
    }

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
    }

    public void endGroup(boolean unused) {
        real.endReplaceGroup();
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }
}
