package unnamed;

/** Adapter: a real Compose Modifier under the code's modifier types; see {@link Modifier}. */
public final class SizeModifier extends ContentOptions {
    private final androidx.compose.ui.Modifier real;

    public SizeModifier(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    @Override
    protected androidx.compose.ui.Modifier real() {
        return real;
    }
}
