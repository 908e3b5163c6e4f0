package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The home's top bar (kind 6): the server's name and the button opening the drawer. */
public final class DialogParts implements Function2<Object, Object, Object> {
    public final int kind;
    public DashboardUiState state;
    public String text;
    public Producer handler;

    public DialogParts(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // text and handler are read on every invoke, so they must be assigned first; changed is
        // not passed on and 0 is passed instead.
        DashboardParts.topBar(text, handler, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
