package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ComponentBase.content with the arguments captured for it, including the captured changed
 * flags.
 */
public final class LoginScreenRestart implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        ContentState state = this.state;
        Transform onAddressChange = this.onAddressChange;
        Transform onUsernameChange = this.onUsernameChange;
        Transform onPasswordChange = this.onPasswordChange;
        Transform onProxyModeChange = this.onProxyModeChange;
        Transform onProxyIdentityChange = this.onProxyIdentityChange;
        Producer onSubmit = this.onSubmit;
        ContentOptions modifier = this.modifier;
        Transform onProxySecretChange = this.onProxySecretChange;
        Transform onLegacyModeChange = this.onLegacyModeChange;
        Transform onStayLoggedInChange = this.onStayLoggedInChange;
        Function2 extraContent = this.extraContent;
        int $$changed = this.changedFlags;
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The lowest bit is set on the captured flags before they are forwarded.
        ComponentBase.content(state, onAddressChange, onUsernameChange, onPasswordChange, onProxyModeChange, onProxyIdentityChange, onSubmit, modifier, onProxySecretChange, onLegacyModeChange, onStayLoggedInChange, extraContent, c, Flags.updateChangedFlags($$changed | 0x1));
        return Unit.INSTANCE;
    }

    public ContentState state;
    public Transform onAddressChange;
    public Transform onUsernameChange;
    public Transform onPasswordChange;
    public Transform onProxyModeChange;
    public Transform onProxyIdentityChange;
    public Producer onSubmit;
    public ContentOptions modifier;
    public Transform onProxySecretChange;
    public Transform onLegacyModeChange;
    public Transform onStayLoggedInChange;
    public Function2 extraContent;
    public int changedFlags;
}
