package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CapturedContentLambda implements Function3 {
    public ContentState state;
    public Transform onPrimary;
    public Transform onSecondary;
    public Transform onTertiary;
    public boolean enabled;
    public Transform leading;
    public Transform trailing;
    public Transform content;
    public Transform overlay;
    public Callback2 scope;
    public Producer colors;
    public boolean checked;
    public MutableState shapeSpec;
    public Transform extra;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When the scope bits are unset, records whether boxScope changed (4) or not (2).
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        // When nothing relevant changed and skipping is allowed, the content is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Modifier modifier = ComposeFactory.withinScope(androidx.compose.ui.Modifier.Companion, boxScope);
            LoginContent formContent = new LoginContent();
            // The captured fields go to differently named form content fields. All of them must be
            // set before the fence below.
            formContent.state = state;
            formContent.addressFocus = onPrimary;
            formContent.usernameFocus = onSecondary;
            formContent.passwordFocus = onTertiary;
            formContent.loading = enabled;
            formContent.nextAction = leading;
            formContent.doneAction = trailing;
            formContent.goAction = content;
            formContent.errorFocus = overlay;
            formContent.extraContent = scope;
            formContent.buttonShape = colors;
            formContent.buttonEnabled = checked;
            formContent.passwordVisible = shapeSpec;
            formContent.stayLoggedInFocus = extra;
            // Publishes the form content's fields before it is handed to the remembered lambda.
            VarHandle.storeStoreFence();
            SurfaceLayout.render(modifier, null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberLambda(1373758648, formContent, composer), composer, 12582912, 126);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
