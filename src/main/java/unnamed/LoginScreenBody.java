/*
 * Draws the login screen's body inside a BoxScope. It copies its captured form state and callbacks
 * into a new LoginContent, then renders that through SurfaceLayout.render as a remembered
 * composable lambda on a modifier tied to the box's scope. Every public field must be set before
 * invoke, because each is passed on as it stands.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class LoginScreenBody implements Function3 {
    public ContentState state;
    public Function1 onAddressChange;
    public Function1 onUsernameChange;
    public Function1 onPasswordChange;
    public boolean isHttp;
    public Function1 onProxyModeChange;
    public Function1 onProxyIdentityChange;
    public Function1 onProxySecretChange;
    public Function1 onLegacyModeChange;
    public Function2 extraContent;
    public Producer onSubmit;
    public boolean canSubmit;
    public MutableState passwordVisible;
    public Function1 onStayLoggedInChange;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When neither of bits 1 and 2 is set, the scope's status is unknown, so this asks the
        // composer and records 4 if the scope changed or 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        // With changed = 18 (the scope unchanged, bit 4 set, bit 0 clear) the second argument is
        // false, and the composer may skip to the group's end. Any other mix of these bits asks it
        // to run the body.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Modifier modifier = ComposeFactory.withinScope(androidx.compose.ui.Modifier.Companion, boxScope);
            LoginContent formContent = new LoginContent();
            // The captured fields go to the form content's fields of the same names. All of them
            // must be set before the fence below.
            formContent.state = state;
            formContent.onAddressChange = onAddressChange;
            formContent.onUsernameChange = onUsernameChange;
            formContent.onPasswordChange = onPasswordChange;
            formContent.isHttp = isHttp;
            formContent.onProxyModeChange = onProxyModeChange;
            formContent.onProxyIdentityChange = onProxyIdentityChange;
            formContent.onProxySecretChange = onProxySecretChange;
            formContent.onLegacyModeChange = onLegacyModeChange;
            formContent.extraContent = extraContent;
            formContent.onSubmit = onSubmit;
            formContent.canSubmit = canSubmit;
            formContent.passwordVisible = passwordVisible;
            formContent.onStayLoggedInChange = onStayLoggedInChange;
            // The fence orders all the field writes above before formContent is handed on, so code
            // reading it through the remembered lambda sees the filled fields.
            VarHandle.storeStoreFence();
            // formContent becomes the surface's content through rememberLambda under a fixed key.
            SurfaceLayout.render(modifier, null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberLambda(1373758648, formContent, composer), composer, 12582912, 126);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
