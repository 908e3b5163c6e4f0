package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Adapter: the Compose runtime's updateChangedFlags under the code's name. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
