/*
 * Composable body of the login screen. It copies a ContentState and a callback per input from its
 * fields, takes the composer as the first argument and the change mask as the second, and emits a
 * scrollable column. The column holds a logo, a title, server, username and password fields, proxy
 * options, an optional HTTP warning, optional error text, optional extra content, a stay-logged-in
 * row and a submit button. Each layout node follows the same sequence: values are gathered,
 * startNode is called, a node is created or reused, four NodeSetters are applied, and end(true)
 * closes the node. Conditional parts sit in startGroup/end(false) pairs. When shouldCompose
 * declines, only skipGroup runs.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.VisualTransformation;

import app.nasmanager.R;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginContent implements Function2 {
    public ContentState state;
    public Function1 onAddressChange, onUsernameChange, onPasswordChange;
    public boolean isHttp;
    public Function1 onProxyModeChange, onProxyIdentityChange, onProxySecretChange, onLegacyModeChange;
    public Function2 extraContent;
    public Producer onSubmit;
    public boolean canSubmit;
    public ReadableState passwordVisible;
    public Function1 onStayLoggedInChange;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ContentState state = this.state;
        Function1 onAddressChange = this.onAddressChange;
        Function1 onUsernameChange = this.onUsernameChange;
        Function1 onPasswordChange = this.onPasswordChange;
        boolean isHttp = this.isHttp;
        Function1 onProxyModeChange = this.onProxyModeChange;
        Function1 onProxyIdentityChange = this.onProxyIdentityChange;
        Function1 onProxySecretChange = this.onProxySecretChange;
        Function1 onLegacyModeChange = this.onLegacyModeChange;
        Function2 extraContent = this.extraContent;
        Producer onSubmit = this.onSubmit;
        boolean canSubmit = this.canSubmit;
        ReadableState passwordVisible = this.passwordVisible;
        Function1 onStayLoggedInChange = this.onStayLoggedInChange;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The second test is false only when the low two bits of changed equal 2. For example, 2
        // gives false, while 0, 1 or 3 give true.
        if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
            // Outer modifier chain: fill the size, scroll vertically with a remembered scroll
            // state, apply the default insets, then ComposeFactory.padding with the values 24 and
            // 0.
            UiModifier scrolled = ScrollKit.verticalScroll(SizeModifiers.FILL_SIZE, UiHelpers.rememberScroll(composer));
            InsetsSpec insets = UiHelpers.defaultInsets;
            InsetsElement insetsElement = new InsetsElement();
            insetsElement.insets = insets;
            // storeStoreFence keeps the write to insetsElement.insets ordered before any later
            // store that hands the element to other code. The same pattern follows each captured
            // lambda below.
            VarHandle.storeStoreFence();
            UiModifier columnModifier = ComposeFactory.padding(scrolled.then(insetsElement), 24.0F, 0.0F, 2);
            HorizontalAlignment centerHorizontally = ComposeTokens.centerHorizontally;
            MeasurePolicy columnPolicy = ComposeBoxFactory.columnPolicy(ComponentBase.centerArrangement, centerHorizontally, composer, 54);
            // The key hash, the composition locals and the materialized modifier are captured
            // before startNode. The setters below then write them into the node.
            int compositeKey = Long.hashCode(composer.compoundKey);
            CompositionToken locals = composer.currentLocals();
            UiModifier materialized = ComposeFactory.materialize(composer, columnModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = NodeSetter.CONSTRUCTOR;
            // While inserting, a new node is built with NodeSetter.CONSTRUCTOR. Otherwise the node
            // already at this position is reused and only the setters update it.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = NodeSetter.MEASURE_POLICY;
            ResultUtils.applySetter(measurePolicySetter, composer, columnPolicy);
            NodeSetter localsSetter = NodeSetter.LOCALS;
            ResultUtils.applySetter(localsSetter, composer, locals);
            Integer key = compositeKey;
            NodeSetter keySetter = NodeSetter.KEY_HASH;
            ResultUtils.applySetter(keySetter, composer, key);
            ResultUtils.finishKey(composer);
            NodeSetter modifierSetter = NodeSetter.MODIFIER;
            ResultUtils.applySetter(modifierSetter, composer, materialized);
            // The logo is the launcher foreground mipmap, drawn 120 square.
            PainterHandle logoPainter = ComposeSupport.loadPainter(R.mipmap.ic_launcher_foreground, composer);
            androidx.compose.ui.Modifier empty = androidx.compose.ui.Modifier.Companion;
            Flags.image(logoPainter, SizeModifiers.size(empty, 120.0F), null, null, 0.0F, composer, 440, 120);
            TextAppearance titleStyle = Flags.typography(composer).titleStyle;
            TextComponent.text("NasManager mobile", null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
            Spacers.spacer(composer, SizeModifiers.height(empty, 8.0F));
            TextAppearance bodyStyle = Flags.typography(composer).bodyStyle;
            TextComponent.text("Log in to your TrueNAS Scale server", null, Flags.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                    composer, 6, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(empty, 32.0F));
            // address and the two proxy fields are read once here because later calls use them
            // more than once; other state fields are read at their single use.
            String address = state.address;
            String proxySecret = state.proxySecret;
            String proxyIdentity = state.proxyIdentity;
            VectorIcon dnsIcon = UiHelpers.dnsIconCache;
            // The server icon is built once and cached
            if (dnsIcon == null) {
                // The path draws two rectangles with corners of radius 1, both spanning x 3 to 21
                // and 8 high, one at y 13 to 21 and one at y 3 to 11. Each has a circle of radius
                // 2 centered at x 7 (y 17 and y 7) cut into it.
                IconBuilder builder = new IconBuilder("Filled.Dns", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFill = VectorDefaults.defaultFill;
                // Every path of the icon is filled with solid black.
                SolidBrush brush = new SolidBrush(ColorValue.black);
                IconPathBuilder path = new IconPathBuilder(2);
                path.moveTo(20.0F, 13.0F);
                path.horizontalLineTo(4.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(6.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineToRelative(-6.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.close();
                path.moveTo(7.0F, 19.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                path.close();
                path.moveTo(20.0F, 3.0F);
                path.horizontalLineTo(4.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(6.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineTo(4.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.close();
                path.moveTo(7.0F, 9.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, brush);
                dnsIcon = builder.build();
                UiHelpers.dnsIconCache = dnsIcon;
            }
            ComponentBase.formTextField(address, onAddressChange, "Server address", "https://192.168.1.10", dnsIcon, 5, null, null, null, composer, 200064, 448);
            Spacers.spacer(composer, SizeModifiers.height(empty, 12.0F));
            ComponentBase.formTextField(state.username, onUsernameChange, "Username", "admin", Flags.userIcon(), 1, null, null, null, composer, 200064, 448);
            Spacers.spacer(composer, SizeModifiers.height(empty, 12.0F));
            String password = state.password;
            VectorIcon lockIcon = Spacers.lockIcon();
            // When passwordVisible holds true, the text passes through noTransform. Otherwise a
            // new PasswordMask is created on each recomposition.
            VisualTransformation visualTransformation = ((Boolean) passwordVisible.getValue()).booleanValue() ? StaticPolicies.noTransform : new PasswordMask();
            // StateLambda kind 7 captures passwordVisible. It is wrapped by rememberLambda under
            // the key -1146257697 and passed as the password field's last content argument.
            StateLambda visibilityToggle = new StateLambda(7);
            visibilityToggle.state = passwordVisible;
            VarHandle.storeStoreFence();
            ComponentBase.formTextField(password, onPasswordChange, "Password", "", lockIcon, 7, null, visualTransformation, ComposableLambdaFactory.rememberLambda(-1146257697, visibilityToggle, composer), composer, 100863360, 64);
            Spacers.spacer(composer, SizeModifiers.height(empty, 4.0F));
            ConnectionScheme proxyMode = state.proxyMode;
            // The summary is always computed but passed only when both proxyIdentity and
            // proxySecret have length above 0; if either has length 0, null goes in its place.
            String proxySummary = ComposeSupport.proxySummary(ComposeSupport.proxyCredentials(proxyMode, proxyIdentity, proxySecret));
            ComponentBase.connectionOptions(proxyMode, proxyIdentity, proxySecret, proxyIdentity.length() > 0 && proxySecret.length() > 0 ? proxySummary : null, isHttp, onProxyModeChange, onProxyIdentityChange, onProxySecretChange, null, composer, 0);
            // Each branch opens its own group with a distinct key, even when empty, so slot
            // positions stay stable when isHttp flips.
            if (isHttp) {
                composer.startGroup(1733405619);
                Spacers.spacer(composer, SizeModifiers.height(empty, 12.0F));
                // Over HTTP, a 12-high spacer and the insecure-connection warning, bound to
                // state.legacyMode, are shown.
                ComponentBase.insecureWarning(state.legacyMode, onLegacyModeChange, null, composer, 0);
                composer.end(false);
            } else {
                composer.startGroup(1733652596);
                composer.end(false);
            }
            // The error text is shown in the theme's error color with the caption style whenever
            // state.errorMessage is non-null.
            if (state.errorMessage != null) {
                composer.startGroup(1733713604);
                Spacers.spacer(composer, SizeModifiers.height(empty, 12.0F));
                TextComponent.text(state.errorMessage, null, Flags.colors(composer).errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, Flags.typography(composer).captionStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startGroup(1734005748);
                composer.end(false);
            }
            if (extraContent != null) {
                composer.startGroup(1734058789);
                Spacers.spacer(composer, SizeModifiers.height(empty, 12.0F));
                // extraContent is called with the composer and a change mask of 0, inside its own
                // group.
                extraContent.invoke(composer, 0);
                composer.end(false);
            } else {
                composer.startGroup(1734165460);
                composer.end(false);
            }
            Spacers.spacer(composer, SizeModifiers.height(empty, 8.0F));
            // Inner column: full width, content-wrapped, with children at the top and start. It
            // holds the stay-logged-in row and the HTTP note.
            UiModifier fullWidth = ComposeProviders.fillWidth(empty);
            androidx.compose.ui.Modifier wrapContent = ComposeProviders.wrapContent;
            UiModifier innerModifier = fullWidth.then(wrapContent);
            MeasurePolicy innerPolicy = ComposeBoxFactory.columnPolicy(Arrangements.TOP, LayoutConstants.START, composer, 0);
            // The inner column and the row repeat the outer node sequence but write the key
            // through NodeUpdater.updateKey instead of applySetter followed by finishKey.
            int innerKey = Long.hashCode(composer.compoundKey);
            CompositionToken innerLocals = composer.currentLocals();
            UiModifier innerMaterialized = ComposeFactory.materialize(composer, innerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.applySetter(measurePolicySetter, composer, innerPolicy);
            ResultUtils.applySetter(localsSetter, composer, innerLocals);
            NodeUpdater.updateKey(innerKey, composer, keySetter, composer);
            ResultUtils.applySetter(modifierSetter, composer, innerMaterialized);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            boolean stayLoggedIn = state.stayLoggedIn;
            // Over HTTP, both the row toggle and the checkbox are disabled.
            boolean enabled = !isHttp;
            // The whole row is toggleable, so tapping the label also toggles. onStayLoggedInChange
            // receives the change.
            UiModifier toggleModifier = Checks.toggleable(stayLoggedIn, enabled, RoleValue.from(1), onStayLoggedInChange, 8);
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.compoundKey);
            CompositionToken rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ComposeFactory.materialize(composer, toggleModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.applySetter(measurePolicySetter, composer, rowPolicy);
            ResultUtils.applySetter(localsSetter, composer, rowLocals);
            NodeUpdater.updateKey(rowKey, composer, keySetter, composer);
            ResultUtils.applySetter(modifierSetter, composer, rowMaterialized);
            // The checkbox gets stayLoggedIn and enabled but null as its second argument, so
            // onStayLoggedInChange is handed only to the row's toggleable modifier.
            ComponentBase.checkbox(state.stayLoggedIn, null, enabled, null, composer, 48, 52);
            TextComponent.text("Stay logged in", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Flags.typography(composer).bodyStyle, composer, 6, 0, 131070);
            // This closes the row node. The inner column stays open until the end(true) after the
            // HTTP note.
            composer.end(true);
            if (isHttp) {
                composer.startGroup(-381762923);
                TextAppearance captionStyle = Flags.typography(composer).captionStyle;
                long secondaryText = Flags.colors(composer).secondaryText;
                // The HTTP note uses the secondary text color and caption style, offset by
                // paddingEach with 48 and 2 as its first two values.
                TextComponent.text("Not available over HTTP \u2014 your password would be sent automatically on any network",
                        ComposeFactory.paddingEach(empty, 48.0F, 2.0F, 0.0F, 0.0F, 12), secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 48, 0,
                        131064);
                composer.end(false);
            } else {
                composer.startGroup(-381332674);
                composer.end(false);
            }
            // This closes the inner column, so the spacer and button below are children of the
            // outer column.
            composer.end(true);
            Spacers.spacer(composer, SizeModifiers.height(empty, 16.0F));
            // The button fills the width and is 48 high.
            UiModifier buttonModifier = SizeModifiers.height(ComposeProviders.fillWidth(empty).then(wrapContent), 48.0F);
            // LabelLambda kind 6 captures state and becomes the button's content through
            // rememberLambda under the key 1094516894.
            LabelLambda buttonLabel = new LabelLambda(6);
            buttonLabel.state = state;
            VarHandle.storeStoreFence();
            // Button enablement comes from canSubmit, independent of isHttp.
            ButtonComponents.button(onSubmit, buttonModifier, canSubmit, null, null, null, null, null, ComposableLambdaFactory.rememberLambda(1094516894, buttonLabel, composer), composer, 805306416, 504);
            Spacers.spacer(composer, SizeModifiers.height(empty, 24.0F));
            // The footer is the last child. The end(true) that follows closes the outer column
            // opened at the top.
            ResultUtils.footer(null, composer, 0, 1);
            composer.end(true);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
