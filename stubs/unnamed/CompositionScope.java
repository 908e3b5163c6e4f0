package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Adapter: the scope rememberCoroutineScope makes (the runtime's createCompositionCoroutineScope),
 * for code that remembers it itself; cancelled, as the runtime's own, when the composition forgets it.
 */
public final class CompositionScope implements CoroutineScope, RememberObserver {
    private final CoroutineScope real;

    public CompositionScope(CoroutineScope real) {
        this.real = real;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(real, null);
    }

    @Override
    public void onAbandoned() {
        CoroutineScopeKt.cancel(real, null);
    }
}
