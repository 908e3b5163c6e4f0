package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.StateFlow;

/** Adapter: the code's MaterialTheme typography and colour accessors (see ThemeLocal), and
 * the runtime's collectAsState. */
public final class ComposeAccessors {
    private ComposeAccessors() {
    }

    public static TypeScale typography(Composer composer) {
        return ThemeLocal.typography(composer);
    }

    public static Palette colorScheme(Composer composer) {
        return ThemeLocal.colors(composer);
    }

    /** The Compose runtime's StateFlow.collectAsState. */
    @SuppressWarnings("unchecked")
    public static MutableValue collectState(StateFlow<?> flow, Composer composer) {
        return new MutableValue(SnapshotStateKt.collectAsState((StateFlow<Object>) flow, null, composer.real, 0, 1));
    }
}
