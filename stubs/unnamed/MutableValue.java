package unnamed;

/** Adapter: a real Compose runtime State (a MutableState where the code sets it) under the code's state types. */
public final class MutableValue implements MutableState {
    public final androidx.compose.runtime.State<Object> real;

    public MutableValue(androidx.compose.runtime.State<Object> real) {
        this.real = real;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((androidx.compose.runtime.MutableState<Object>) real).setValue(value);
    }
}
