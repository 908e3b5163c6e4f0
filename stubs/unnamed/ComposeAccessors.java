package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/** Adapter: the Compose runtime's StateFlow.collectAsState under the code's name. */
public final class ComposeAccessors {
    private ComposeAccessors() {
    }

    @SuppressWarnings("unchecked")
    public static MutableValue collectState(StateFlow<?> flow, Composer composer) {
        return new MutableValue(SnapshotStateKt.collectAsState((StateFlow<Object>) flow, null, composer.real, 0, 1));
    }
}
