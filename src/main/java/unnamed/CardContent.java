package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0 is the home's body, inside the scaffold's padding: the banner (primary, or null), then
 * the sections of the state (secondary), with Retry (callback) and the page selection (detail).
 * Kind 3 is a section card's body: its header (icon secondary, title detail, opening its page on
 * callback) above its content (primary).
 */
public final class CardContent implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object detail;
    public Producer callback;

    public CardContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only kind 0 is tested, so every other kind takes the section-card branch, not just 3.
        // Its fields must hold the types cast there, or the call throws ClassCastException.
        if (kind == 0) {
            DashboardParts.home((PaddingValues) ((Ui.Scope) scope).real, (DashboardUiState) secondary, (Function2) primary, callback,
                    (Function1) detail, Composer.unwrap(composer), 0);
        } else {
            // The changed flags are not passed on. Passing 0 leaves every argument unknown, so
            // sectionCard compares each one itself.
            DashboardParts.sectionCard((String) detail, (ContentSlot) secondary, callback, (ContentSlot) primary, Composer.unwrap(composer), 0);
        }
        return Unit.INSTANCE;
    }
}
