/*
 * Re-runs the login screen's content when the composer restarts its group. invoke reads the
 * captured arguments back from the public fields and calls ComponentBase.content with them again.
 * The fields must hold the arguments of the call being repeated, and changedFlags must hold its
 * changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class LoginScreenRestart implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        ContentState state = this.state;
        Function1 onAddressChange = this.onAddressChange;
        Function1 onUsernameChange = this.onUsernameChange;
        Function1 onPasswordChange = this.onPasswordChange;
        Function1 onProxyModeChange = this.onProxyModeChange;
        Function1 onProxyIdentityChange = this.onProxyIdentityChange;
        Producer onSubmit = this.onSubmit;
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function1 onProxySecretChange = this.onProxySecretChange;
        Function1 onLegacyModeChange = this.onLegacyModeChange;
        Function1 onStayLoggedInChange = this.onStayLoggedInChange;
        Function2 extraContent = this.extraContent;
        int $$changed = this.changedFlags;
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 is set on the stored flags before Flags.updateChangedFlags, which marks the
        // repeated call as forced to recompose instead of reusing earlier skip decisions.
        ComponentBase.content(state, onAddressChange, onUsernameChange, onPasswordChange, onProxyModeChange, onProxyIdentityChange, onSubmit, modifier, onProxySecretChange, onLegacyModeChange, onStayLoggedInChange, extraContent, c, Flags.updateChangedFlags($$changed | 0x1));
        return Unit.INSTANCE;
    }

    public ContentState state;
    public Function1 onAddressChange;
    public Function1 onUsernameChange;
    public Function1 onPasswordChange;
    public Function1 onProxyModeChange;
    public Function1 onProxyIdentityChange;
    public Producer onSubmit;
    public androidx.compose.ui.Modifier modifier;
    public Function1 onProxySecretChange;
    public Function1 onLegacyModeChange;
    public Function1 onStayLoggedInChange;
    public Function2 extraContent;
    /**
     * Holds the changed flags of the original call. Only bit 0 is added when they are reused.
     */
    public int changedFlags;
}
