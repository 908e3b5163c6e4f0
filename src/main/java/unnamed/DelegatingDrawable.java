package unnamed;

import kotlin.jvm.functions.Function1;

// Draw node that forwards drawing to a function
public final class DelegatingDrawable extends Node implements DrawDelegate {
    public Function1 delegate;

    @Override
    public final void draw(DrawScope drawScope) {
        // The delegate must be set before the first draw. A null delegate throws
        // NullPointerException.
        delegate.invoke(drawScope);
    }
}
