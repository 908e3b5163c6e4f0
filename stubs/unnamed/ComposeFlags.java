package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Adapter: the Compose runtime's updateChangedFlags under the code's name. */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
