package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Adapter: the Compose runtime's mutableStateOf under the code's names. */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableValue newState(Object value) {
        return new MutableValue(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static MutableValue mutableStateOf(Object value) {
        return newState(value);
    }
}
