package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.text.input.VisualTransformation;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The login screen's composables: the screen itself ({@link #content}, whose restart lambda is
 * LoginScreenRestart and whose body is LoginScreenBody around LoginContent) and the form's
 * parts, whose bodies are in {@link LoginParts}. Also Compose's arrangements, Checkbox, LaunchedEffect
 * and rememberCoroutineScope under the code's names.
 */
public final class ComponentBase {
    public static final SpacedArrangement centerArrangement = new SpacedArrangement(Arrangement.INSTANCE.getCenter());

    private ComponentBase() {
    }

    public static SpacedArrangement dp(float dp) {
        return Arrangements.spacedBy(dp);
    }

    public static SpacedArrangement padding(float dp) {
        return Arrangements.spacedBy(dp);
    }

    /**
     * The login screen for the form [state]: the form centred on a Surface filling the screen. The
     * callbacks take the new address, username, password, proxy mode, proxy identity, proxy
     * secret, legacy switch and stay-logged-in value; onSubmit signs in.
     */
    public static void content(ContentState state, Function1 onAddressChange, Function1 onUsernameChange, Function1 onPasswordChange,
            Function1 onProxyModeChange, Function1 onProxyIdentityChange, Producer onSubmit, androidx.compose.ui.Modifier modifier,
            Function1 onProxySecretChange, Function1 onLegacyModeChange, Function1 onStayLoggedInChange, Function2 extraContent,
            Composer composer, int changed) {
        composer.startRestartGroup(-1911108870);
        // Password visibility lives in this call's slot. It is created hidden on first
        // composition, kept across recompositions and not saved beyond them.
        Object passwordVisible = composer.rememberedValue();
        if (passwordVisible == StaticPolicies.EMPTY) {
            passwordVisible = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(passwordVisible);
        }
        LoginScreenBody body = new LoginScreenBody();
        body.state = state;
        body.onAddressChange = onAddressChange;
        body.onUsernameChange = onUsernameChange;
        body.onPasswordChange = onPasswordChange;
        // Computed from the current address on every composition, so the warning follows each
        // edit.
        body.isHttp = LoginViewModel.isHttp(state.address);
        body.onProxyModeChange = onProxyModeChange;
        body.onProxyIdentityChange = onProxyIdentityChange;
        body.onProxySecretChange = onProxySecretChange;
        body.onLegacyModeChange = onLegacyModeChange;
        body.extraContent = extraContent;
        body.onSubmit = onSubmit;
        // Submit stays off while loading or with a blank address or username. The password only
        // has to be non-empty, so one made of spaces is accepted.
        body.canSubmit = !state.loading && !state.address.isBlank() && !state.username.isBlank() && !state.password.isEmpty();
        body.passwordVisible = (MutableState) passwordVisible;
        body.onStayLoggedInChange = onStayLoggedInChange;
        // Keeps the field writes above from being reordered past the store that hands body on, so
        // whoever receives body sees it filled in.
        VarHandle.storeStoreFence();
        LoginParts.box(modifier, ComposableLambdas.rememberLambda(-1453287402, body, composer), composer.real, 0);
        // A null scope means this call cannot be restarted on its own, so no restart lambda is
        // stored.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            LoginScreenRestart restart = new LoginScreenRestart();
            restart.state = state;
            restart.onAddressChange = onAddressChange;
            restart.onUsernameChange = onUsernameChange;
            restart.onPasswordChange = onPasswordChange;
            restart.onProxyModeChange = onProxyModeChange;
            restart.onProxyIdentityChange = onProxyIdentityChange;
            restart.onSubmit = onSubmit;
            restart.modifier = modifier;
            restart.onProxySecretChange = onProxySecretChange;
            restart.onLegacyModeChange = onLegacyModeChange;
            restart.onStayLoggedInChange = onStayLoggedInChange;
            restart.extraContent = extraContent;
            // The restart replays the caller's original changed flags along with every argument.
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /** An outlined text field with a label, placeholder, leading icon and keyboard type (Compose KeyboardType values: 1 Text, 5 Uri, 7 Password). */
    public static void formTextField(String value, Function1 onValueChange, String label, String placeholder, VectorIcon leadingIcon,
            int keyboardType, Object modifier, VisualTransformation visualTransformation, ComposableLambda trailingIcon, Composer composer,
            int changed, int defaults) {
        // A null transformation becomes noTransform, so the field always gets one.
        LoginParts.formTextField(value, onValueChange, label, placeholder, leadingIcon.real, keyboardType,
                visualTransformation != null ? visualTransformation : StaticPolicies.noTransform, trailingIcon, composer.real, 0);
    }

    /** The reverse-proxy options: the mode, its identity and secret, and a note on what is sent. */
    public static void connectionOptions(ConnectionScheme mode, String identity, String secret, String preview, boolean isHttp,
            Function1 onModeChange, Function1 onIdentityChange, Function1 onSecretChange, Modifier modifier, Composer composer, int changed) {
        // The mode is cast to KeyStore, so a ConnectionScheme that is not also a KeyStore makes
        // this call throw.
        LoginParts.connectionOptions((KeyStore) mode, identity, secret, preview, isHttp, onModeChange, onIdentityChange, onSecretChange,
                composer.real, 0);
    }

    /** The warning shown for a plain-http address, with the legacy-mode switch. */
    public static void insecureWarning(boolean legacyMode, Function1 onLegacyModeChange, Modifier modifier, Composer composer, int changed) {
        LoginParts.insecureWarning(legacyMode, onLegacyModeChange, composer.real, 0);
    }

    /** The Compose runtime's LaunchedEffect keyed on [key]. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        // The key goes first in ComposeHelpers.launchedEffect, the reverse of this method's order.
        ComposeHelpers.launchedEffect(key, block, composer);
    }

    /** The scope the Compose runtime's rememberCoroutineScope makes, for the caller to remember. */
    public static CoroutineScope rememberScope(Composer composer) {
        // Each call makes a new scope. The caller has to remember it, or every recomposition makes
        // another.
        return new CompositionScope(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer.real));
    }

    /** material3's Checkbox less the modifier and interaction source, left at their defaults. */
    public static void checkbox(boolean checked, Object onCheckedChange, boolean enabled, CheckboxColors colors, Composer composer,
            int changed, int defaults) {
        // The two nulls are the modifier and the interaction source. OR-ing 36 sets their default
        // bits (4 and 32), so Checkbox supplies its own.
        CheckboxKt.Checkbox(checked, Ui.action1(onCheckedChange), null, enabled, colors, null, composer.real, 0, defaults | 36);
    }

    /** A byte count in binary units: 512 B, 1.50 KiB, 3.25 GiB. */
    public static String formatBytes(long bytes) {
        String[] units = {"B", "KiB", "MiB", "GiB", "TiB", "PiB"};
        double value = bytes;
        int unit = 0;
        // Stops at PiB, so larger counts stay in PiB. Math.abs lets negative counts scale as well.
        // Example: 1536 divides once to 1.5.
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 the exact count prints without decimals. Locale.US keeps the decimal point a
        // dot whatever the device locale.
        return unit == 0 ? bytes + " B" : String.format(java.util.Locale.US, "%.2f %s", value, units[unit]);
    }
}
