package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Adapter: the Compose host view's restart block: composes the host's content again. */
public final class IndexedCallback implements Function2<Object, Object, Object> {
    public Object target;
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((ComposeHostView) target).Content(RecomposeScopeImplKt.updateChangedFlags(1), Composer.wrap(composer));
        return Unit.INSTANCE;
    }
}
