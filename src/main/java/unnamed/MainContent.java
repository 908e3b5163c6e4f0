package unnamed;

import kotlin.Unit;

/** The app's root content. */
public final class MainContent {
    public static final ContentSlot root = new ContentSlot(-1316270311, false, (composer, changed) -> Unit.INSTANCE);

    private MainContent() {
    }
}
