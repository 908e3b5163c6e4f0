package unnamed;

/** Adapter: a real Compose runtime MutableState under the code's state types. */
public final class MutableValue implements ObservableState {
    public final androidx.compose.runtime.MutableState<Object> real;

    public MutableValue(androidx.compose.runtime.MutableState<Object> real) {
        this.real = real;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public void setValue(Object value) {
        real.setValue(value);
    }
}
