package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Adapter: the Compose runtime's mutableStateOf. */
public final class StateFactory {
    private StateFactory() {
    }

    /**
     * Takes no policy; structural equality is always used.
     */
    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
