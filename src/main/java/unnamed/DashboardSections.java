/*
 * Draws a dashboard screen and its section cards as composable functions driven by a Composer.
 * Each function that takes a Composer has the same shape. It opens a restart group and reads two
 * change bits per parameter, where the higher bit means changed and the lower means unchanged. It
 * then either runs its body or skips to the group end, closes the group and, if a scope comes
 * back, stores its arguments in a restart object so that scope can call it again. dashboardScreen
 * is the top level: it gets the view model, keeps the drawer, page flags and selection in
 * remembered state, and hands them to a drawer slot and a screen content slot. The CPU, memory,
 * pools and system sections each wrap their body in a card through titledSection, while usageBar
 * and poolUsageDetail draw percentages with donutChart in the shared used and free colors.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.DrawerValue;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import com.milatec.TrueNasApplication;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class DashboardSections {

    /**
     * Color of the filled share of the bars drawn by usageBar and poolUsageDetail. It is set once
     * in the static initializer from a packed ARGB long.
     */
    public static final long usedColor;


    /**
     * Color of the remaining share of the same bars. When the used share reaches 100 this segment
     * has weight 0, and donutChart drops it.
     */
    public static final long freeColor;

    public static final long errorColor;


    public static final long warningColor;

    /**
     * Color of the status dot and of the status text when a pool is healthy. The unhealthy case
     * reads the theme palette's muted color instead, so the two states can differ only if the
     * theme's value differs from this constant.
     */
    public static final long mutedColor;

    public static final int NO_FLAGS;

    /**
     * Shows the CPU card: a titled section with the CPU icon whose body is a
     * CpuMemorySectionContent built with argument 1 and holding the live metrics and system info.
     * memorySection builds the same class with 0.
     */
    public static final void cpuSection(
            SystemInfo systemInfo,
            LiveMetrics liveMetrics,
            Producer onClick,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(1323889846);
        // Slot bits are systemInfo 4/2, liveMetrics 32/16 and onClick 256/128, each OR'd onto the
        // caller's bits. Mask 147 is bit 0 plus the three unchanged bits. With changed 0 and only
        // systemInfo different, dirty is 4|16|128 = 148, and 148 & 147 is 144, not 146, so the
        // body runs.
        int dirty = changed | (composer.changed(systemInfo) ? 4 : 2) | (composer.changedInstance(liveMetrics) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ContentSlot icon = DashboardComposables.cpuIcon;
            CpuMemorySectionContent metricsContent = new CpuMemorySectionContent(1);
            metricsContent.metrics = liveMetrics;
            metricsContent.systemInfo = systemInfo;
            // Orders the field stores before any later store, so the object is not published
            // through the slot before its fields are written.
            VarHandle.storeStoreFence();
            // The value 3126 sets both bits in titledSection's title, icon and content slots, and
            // (dirty & 896) forwards onClick's own bits into its third slot. titledSection
            // therefore compares none of its arguments itself. Defaults 0 keeps the given onClick.
            titledSection("CPU", icon, onClick, SlotFactory.create(-1104439872, metricsContent, composer), composer, (dirty & 896) | 3126, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this call, so no restart object is made.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps the three arguments so the scope can run cpuSection again with
            // them. It does not keep changed. memorySection uses the same class with 1 where this
            // uses 0.
            CpuMemorySectionRestart restart = new CpuMemorySectionRestart(0);
            restart.systemInfo = systemInfo;
            restart.metrics = liveMetrics;
            restart.onClick = onClick;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Builds the whole dashboard: view model and UI state, remembered page flags and selection, a
     * visibility effect and a sign-out effect, back handling, and a drawer layout. The drawer and
     * main content are slot objects that share those same state holders. openSocketViewer reaches
     * only the drawer content. onSignOut goes both to the sign-out effect and to the drawer
     * content.
     */
    public static final void dashboardScreen(
            boolean openSocketViewer,
            Producer onRefresh,
            Producer onSignOut,
            UiModifier modifier,
            Composer composer,
            int changed
    ) {
        // Calling getClass() on each callback throws NullPointerException at once if it is null.
        // openSocketViewer is a primitive, and modifier is not checked.
        onRefresh.getClass();
        onSignOut.getClass();
        composer.startRestartGroup(-1282846363);
        // The constant 3072 puts both bits in the modifier slot, so the modifier is never
        // compared. Mask 1171 is bit 0 plus the unchanged bits 2, 16, 128 and 1024. Because 1024
        // is always set, the skip rests on the first three parameters alone.
        int dirty = changed | (composer.changedBoolean(openSocketViewer) ? 4 : 2) | (composer.changedInstance(onRefresh) ? 32 : 16) | (composer.changedInstance(onSignOut) ? 256 : 128) | 3072;
        UiModifier appliedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The getClass() call below throws on a null application context, and the cast that
            // follows throws ClassCastException if the context is of another class.
            Context applicationContext = ((Context) composer.consume(AndroidLocals.CONTEXT)).getApplicationContext();
            applicationContext.getClass();
            TrueNasApplication application = (TrueNasApplication) applicationContext;
            Object remembered = composer.rememberedValue();
            StaticPolicies empty = StaticPolicies.EMPTY;
            // EMPTY from rememberedValue means no value is stored in this slot yet. The factory is
            // then created once, given the application, and kept for later passes.
            if (remembered == empty) {
                DashboardViewModelFactory newFactory = new DashboardViewModelFactory();
                remembered = newFactory;
                newFactory.application = application;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            DashboardViewModelFactory factory = (DashboardViewModelFactory) remembered;
            int stability = DashboardViewModelFactory.STABILITY;
            ViewModelOwner owner = (ViewModelOwner) composer.consume(ViewModelLocals.STORE_OWNER);
            // Without a store owner the view model cannot be looked up, so composition stops here
            // with an IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelExtras extras = ComposeSupport.extrasFor(owner);
            // Looks the view model up by its Kotlin class in the owner, passing the remembered
            // factory and the owner's extras.
            DashboardViewModel viewModel = (DashboardViewModel) ViewModels.get(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), owner, factory, extras, composer);
            // Turns the view model's uiState into a MutableState whose value is read below as a
            // DashboardUiState.
            MutableState uiState = ComposeAccessors.collectState(viewModel.uiState, composer);
            Object rememberedDetail = composer.rememberedValue();
            if (rememberedDetail == empty) {
                rememberedDetail = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedDetail);
            }
            // Holds a MetricKind or null, as the later casts show. Null means no detail page is
            // open.
            MutableState detailState = (MutableState) rememberedDetail;
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == empty) {
                rememberedSelection = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedSelection);
            }
            // Holds an Integer or null. A non-null value counts as an open view for back handling.
            MutableState selectionState = (MutableState) rememberedSelection;
            Object rememberedAlerts = composer.rememberedValue();
            if (rememberedAlerts == empty) {
                // The alerts, apps and system flags all start false, so a fresh composition shows
                // the plain dashboard.
                rememberedAlerts = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedAlerts);
            }
            MutableState alertsOpen = (MutableState) rememberedAlerts;
            Object rememberedApps = composer.rememberedValue();
            if (rememberedApps == empty) {
                rememberedApps = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedApps);
            }
            MutableState appsOpen = (MutableState) rememberedApps;
            Object rememberedSystem = composer.rememberedValue();
            if (rememberedSystem == empty) {
                rememberedSystem = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSystem);
            }
            MutableState systemOpen = (MutableState) rememberedSystem;
            DrawerValue closed = DrawerValue.Closed;
            DrawerController drawer = Drawers.rememberController(composer);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                // The coroutine scope is stored once and shared by the back action, the drawer
                // content and the screen content for launching drawer work.
                rememberedScope = ComponentBase.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope service = (CoroutineScope) rememberedScope;
            VisibilityState visibility = DashboardComposables.rememberVisibilityState(null, composer, 1);
            // True only when the state reports the local server unreachable and the overlay is
            // hidden. Unreachable with the overlay visible gives false. The value becomes the
            // screen content's showBanner.
            boolean showBusy = ((DashboardUiState) uiState.getValue()).systemInfoLocalServerUnreachable && !visibility.isVisible();
            Boolean visible = visibility.isVisible();
            // Uses | rather than || so that all three changed() calls are made on every pass. The
            // effect object is rebuilt if any one of them reports a change.
            boolean visibilityChanged = composer.changed(visibility) | composer.changed(uiState) | composer.changedInstance(viewModel);
            Object visibilityEffect = composer.rememberedValue();
            if (visibilityChanged || visibilityEffect == empty) {
                visibilityEffect = new VisibilityEffect(visibility, viewModel, uiState, null);
                composer.updateRememberedValue(visibilityEffect);
            }
            // The visible flag is passed as the effect key alongside the effect object.
            ComponentBase.launchedEffect((Function2) visibilityEffect, composer, visible);
            Boolean sessionEnded = ((DashboardUiState) uiState.getValue()).signedOut;
            // (dirty & 896) == 256 is true when onSignOut compared as changed. The effect object
            // is then rebuilt, so it holds the current callback.
            boolean signOutChanged = composer.changed(uiState) | (dirty & 896) == 256;
            Object signOutEffect = composer.rememberedValue();
            if (signOutChanged || signOutEffect == empty) {
                signOutEffect = new SignOutEffect(onSignOut, uiState, null, 1);
                composer.updateRememberedValue(signOutEffect);
            }
            // The signedOut flag from the current state is the key for the sign-out effect.
            ComponentBase.launchedEffect((Function2) signOutEffect, composer, sessionEnded);
            // Back navigation is handled while the drawer or the alerts, apps, system or a detail view is open.
            boolean backEnabled = drawer.isOpen() || (Boolean) alertsOpen.getValue() || (Boolean) appsOpen.getValue() || (Boolean) systemOpen.getValue()
                    || (Integer) selectionState.getValue() != null || (MetricKind) detailState.getValue() != null;
            // The back action is rebuilt only when the drawer or scope changes. The flag and
            // selection holders it captures are the remembered MutableState objects, so their
            // current values are read through them.
            boolean backChanged = composer.changed(drawer) | composer.changedInstance(service);
            Object backAction = composer.rememberedValue();
            if (backChanged || backAction == empty) {
                BackAction newAction = new BackAction();
                backAction = newAction;
                newAction.drawer = drawer;
                newAction.scope = service;
                newAction.alertsOpen = alertsOpen;
                newAction.appsOpen = appsOpen;
                newAction.systemOpen = systemOpen;
                newAction.selection = selectionState;
                newAction.detail = detailState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(backAction);
            }
            // backEnabled turns back handling on or off. The same action object serves every case,
            // whether the drawer, a page flag or a selection is open.
            BackHandling.handleBack(backEnabled, (Producer) backAction, composer, 0);
            // Precedence: if the alerts page is open, the destination is null. Otherwise the order is
            // apps, then system, then the detail page (POOLS maps to STORAGE, CPU to REPORTING,
            // and no detail to DASHBOARD). Any other detail page also gives null.
            NavDestination destination = !(Boolean) alertsOpen.getValue() ? (Boolean) appsOpen.getValue() ? NavDestination.APPS : (Boolean) systemOpen.getValue() ? NavDestination.SYSTEM : ((MetricKind) detailState.getValue()) == MetricKind.POOLS ? NavDestination.STORAGE : ((MetricKind) detailState.getValue()) == MetricKind.CPU ? NavDestination.REPORTING : ((MetricKind) detailState.getValue()) == null ? NavDestination.DASHBOARD : null : null;
            // The drawer content receives the computed destination together with every state
            // holder, so actions taken in the drawer can change the same flags the back action
            // clears.
            DrawerContent drawerContent = new DrawerContent();
            drawerContent.application = application;
            drawerContent.destination = destination;
            drawerContent.openSocketViewer = openSocketViewer;
            drawerContent.onRefresh = onRefresh;
            drawerContent.scope = service;
            drawerContent.drawer = drawer;
            drawerContent.onSignOut = onSignOut;
            drawerContent.uiState = uiState;
            drawerContent.appsOpen = appsOpen;
            drawerContent.systemOpen = systemOpen;
            drawerContent.alertsOpen = alertsOpen;
            drawerContent.selection = selectionState;
            drawerContent.detail = detailState;
            VarHandle.storeStoreFence();
            ContentSlot drawerSlot = SlotFactory.create(365718316, drawerContent, composer);
            // The screen content gets the view model, the banner flag, the visibility overlay and
            // the same flag, selection and detail holders as the drawer.
            ScreenContent screenContent = new ScreenContent();
            screenContent.viewModel = viewModel;
            screenContent.app = application;
            screenContent.scope = service;
            screenContent.drawer = drawer;
            screenContent.showBanner = showBusy;
            screenContent.detailState = detailState;
            screenContent.selectionState = selectionState;
            screenContent.alertsOpen = alertsOpen;
            screenContent.uiState = uiState;
            screenContent.appsOpen = appsOpen;
            screenContent.systemOpen = systemOpen;
            screenContent.overlay = visibility;
            VarHandle.storeStoreFence();
            ContentSlot content = SlotFactory.create(-295900409, screenContent, composer);
            // The incoming modifier is ignored when the body runs: the empty modifier is used and also
            // stored for restart. The caller's modifier is passed through only on the skip path.
            appliedModifier = UiModifier.NONE;
            // Lays out the drawer slot and the main content slot, both driven by the same drawer
            // controller.
            Drawers.drawerLayout(drawerSlot, appliedModifier, drawer, false, 0L, content, composer, 196662);
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // SectionRestart is shared with poolsAndStorageSection, which builds it with 0. Here
            // flag, action, primary and secondary carry openSocketViewer, onRefresh, onSignOut and
            // the modifier.
            SectionRestart restart = new SectionRestart(1);
            restart.flag = openSocketViewer;
            restart.action = onRefresh;
            restart.primary = onSignOut;
            restart.secondary = appliedModifier;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Launches a DrawerTask for the drawer in the given scope and returns at once without waiting
     * for the task to finish.
     */
    public static final void closeDrawer(
            CoroutineScope scope,
            DrawerController drawer
    ) {
        MathUtils.launch(scope, null, new DrawerTask(drawer, null, 1), 3);
    }

    /**
     * Shows a full-size dialog. Its title slot holds the state, the action text and onDoubleClick.
     * Its body slot holds onAction, the state, onDismiss and content. Bit 64 of defaults means
     * onAction was omitted, and onAction then becomes null.
     */
    public static final void dashboard(
            DashboardUiState state,
            String action,
            Producer onDismiss,
            Function1 content,
            Producer onDoubleClick,
            UiModifier modifier,
            kotlin.jvm.functions.Function2 onAction,
            Composer composer,
            int changed,
            int defaults
    ) {
        // state, onDismiss, content and onDoubleClick fail fast with NullPointerException on null.
        // action and onAction are not checked and may be null.
        state.getClass();
        onDismiss.getClass();
        content.getClass();
        onDoubleClick.getClass();
        composer.startRestartGroup(-511930692);
        // state is always compared. action, onDismiss and onDoubleClick are compared only when the
        // caller left their slot bits at zero. content's slot (3072) is never compared here, so
        // its bits come only from changed.
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(action) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onDoubleClick) ? 16384 : 8192;
        }
        // The constant 196608 puts both bits in the modifier slot, so the modifier is not
        // compared.
        int withModifier = dirty | 196608;
        // With onAction omitted, 1769472 sets both onAction bits (1048576 and 524288) and the
        // modifier bits in one step. Otherwise onAction is compared and added to withModifier.
        if ((defaults & 64) != 0) {
            dirty |= 1769472;
        } else {
            dirty = withModifier | (composer.changedInstance(onAction) ? 1048576 : 524288);
        }
        UiModifier appliedModifier;
        // Mask 599187 is bit 0 plus the unchanged bit of all seven slots: 2, 16, 128, 1024, 8192,
        // 65536 and 524288. If the caller passes 0 in content's slot, bit 1024 is clear and the
        // body always runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            if ((defaults & 64) != 0) {
                onAction = null;
            }

            androidx.compose.ui.Modifier fillSize = SizeModifiers.FILL_SIZE;
            DialogParts title = new DialogParts(6);
            title.state = state;
            title.text = action;
            title.handler = onDoubleClick;
            VarHandle.storeStoreFence();
            ContentSlot content2 = SlotFactory.create(-1825135496, title, composer);
            CardContent body = new CardContent(0);
            body.primary = onAction;
            body.secondary = state;
            body.callback = onDismiss;
            body.detail = content;
            VarHandle.storeStoreFence();
            // The dialog is given the full-size modifier rather than the caller's. The content
            // slot goes in the second position, and the body slot near the end.
            Layouts.dialog(fillSize, content2, null, null, null, 0, 0L, 0L, null, SlotFactory.create(1296087181, body, composer), composer, 805306416, 508);
            // The running path records NONE as the modifier, so a later restart also passes NONE
            // instead of the caller's modifier.
            appliedModifier = UiModifier.NONE;
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            StatusCardRestart restart = new StatusCardRestart();
            restart.state = state;
            restart.action = action;
            restart.onDismiss = onDismiss;
            restart.content = content;
            restart.onDoubleClick = onDoubleClick;
            restart.modifier = appliedModifier;
            restart.onAction = onAction;
            // This restart keeps changed and defaults as well, so a rerun repeats the same
            // comparison and defaults handling.
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Shows a message in the theme's muted color and body style inside a column. When onRetry is
     * given, an 8-unit spacer and a text button with the shared action content follow the message.
     */
    public static final void messageWithRetry(
            String message,
            Producer onRetry,
            Composer composer,
            int changed
    ) {
        // Only message is null-checked. A null onRetry is allowed and selects the branch without a
        // button.
        message.getClass();
        composer.startRestartGroup(1430855906);
        int withMessage = changed | (composer.changed(message) ? 4 : 2);
        // onRetry is compared only if the caller did not already report its state in bits 48.
        int dirty = (changed & 48) == 0 ? withMessage | (composer.changedInstance(onRetry) ? 32 : 16) : withMessage;
        // Mask 19 is bit 0 plus the "unchanged" bits of message (2) and onRetry (16).
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Node setup order used by every layout here: start a node, create it when inserting
            // or reuse the existing one, then set the measure policy, locals and compound key
            // hash, finish setup, and only then set the materialized modifier. composer.end(true)
            // closes the node after its children.
            MeasurePolicy column = Columns.policy(Arrangements.TOP, LayoutConstants.START, composer, 0);
            int hash = Long.hashCode(composer.compoundHash);
            CompositionToken locals = composer.currentLocals();
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            UiModifier materialized = ModifierSupport.materialize(composer, base);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeSetter.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(NodeSetter.MEASURE_POLICY, composer, column);
            ComposeSupport.set(NodeSetter.LOCALS, composer, locals);
            Integer hashValue = hash;
            ComposeSupport.set(NodeSetter.KEY_HASH, composer, hashValue);
            ComposeSupport.finishSetup(composer);
            ComposeSupport.set(NodeSetter.MODIFIER, composer, materialized);
            TextAppearance style = ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).body;
            // dirty & 14 hands message's change bits to the first slot of text, so text can skip
            // its own comparison.
            Texts.text(message, null, ((Palette) composer.consume(ThemeLocal.COLORS)).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 14, 0, 131066);
            // The spacer and button exist only when onRetry is non-null. The two branches use
            // different replace keys so the composer treats switching between them as replacing
            // content.
            if (onRetry != null) {
                composer.startReplace(-1337140189);
                Layouts.spacer(composer, SizeModifiers.height(base, 8.0F));
                // (dirty >> 3 & 14) moves onRetry's change bits down into the first-argument slot
                // of textButton.
                ComposeHelpers.textButton(onRetry, null, false, null, null, null, null, DashboardComposables.actionButtonContent, composer, (dirty >> 3 & 14) | 805306368, 510);
                composer.end(false);
            } else {
                composer.startReplace(-1336856694);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps changed too, so a rerun keeps the caller's onRetry bits.
            MessageWithRetryRestart restart = new MessageWithRetryRestart(5);
            restart.message = message;
            restart.onRetry = onRetry;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Draws a full-width row with the label at one end and the value at the other. Both use
     * caption style. The label uses the highlight color, and the value uses medium weight.
     */
    public static final void keyValueRow(
            String label,
            String value,
            Composer composer,
            int changed
    ) {
        // Only value is null-checked and compared. label's slot bits come from changed alone, so
        // if the caller passes 0 there, bit 2 is missing, (dirty & 19) cannot equal 18, and the
        // body runs every time.
        value.getClass();
        composer.startRestartGroup(-1374034209);
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            MeasurePolicy row = Rows.policy(Arrangements.SPACE_BETWEEN, LayoutConstants.TOP, composer, 6);
            int hash = Long.hashCode(composer.compoundHash);
            CompositionToken locals = composer.currentLocals();
            UiModifier materialized = ModifierSupport.materialize(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeSetter.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(NodeSetter.MEASURE_POLICY, composer, row);
            ComposeSupport.set(NodeSetter.LOCALS, composer, locals);
            Integer hashValue = hash;
            ComposeSupport.set(NodeSetter.KEY_HASH, composer, hashValue);
            ComposeSupport.finishSetup(composer);
            ComposeSupport.set(NodeSetter.MODIFIER, composer, materialized);
            ThemeLocal typeScale = ThemeLocal.TYPOGRAPHY;
            TextAppearance labelStyle = ((TypeScale) composer.consume(typeScale)).caption;
            // Flag 6 puts both bits in text's first slot, so text does not compare the label.
            Texts.text(label, null, ((Palette) composer.consume(ThemeLocal.COLORS)).highlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066);
            TextAppearance valueStyle = ((TypeScale) composer.consume(typeScale)).caption;
            // (dirty >> 3 & 14) moves value's bits 32/16 down to 4/2, the first slot of text.
            Texts.text(value, null, 0L, 0L, FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, (dirty >> 3 & 14) | 1572864, 0, 131006);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps label and value but not changed, so a rerun starts from zero slot
            // bits.
            KeyValueRowRestart restart = new KeyValueRowRestart(4);
            restart.label = label;
            restart.value = value;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Shows a label and its percentage on one row, then a bar split by donutChart into the used
     * share and the remainder. compact shrinks both the text and the bar.
     */
    public static final void usageBar(
            String label,
            double percent,
            boolean compact,
            Composer composer,
            int changed,
            int defaults
    ) {
        composer.startRestartGroup(-539013745);
        // label is compared only if its slot bits were zero. percent is always compared through
        // changedDouble.
        int dirty = ((changed & 6) == 0 ? (composer.changed(label) ? 4 : 2) | changed : changed) | (composer.changedDouble(percent) ? 32 : 16);
        // Bit 4 of defaults means compact was omitted. Its bits are fixed to 384, and compact is
        // forced to false below.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changedBoolean(compact) ? 256 : 128;
        }
        // Mask 147 is bit 0 plus the unchanged bits of label (2), percent (16) and compact (128).
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            if ((defaults & 4) != 0) {
                compact = false;
            }

            MeasurePolicy column = Columns.policy(Arrangements.TOP, LayoutConstants.START, composer, 0);
            int hash = Long.hashCode(composer.compoundHash);
            CompositionToken locals = composer.currentLocals();
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            UiModifier materialized = ModifierSupport.materialize(composer, base);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeSetter.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetter.MEASURE_POLICY;
            ComposeSupport.set(setPolicy, composer, column);
            NodeSetter setLocals = NodeSetter.LOCALS;
            ComposeSupport.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = NodeSetter.KEY_HASH;
            ComposeSupport.set(setHash, composer, hashValue);
            ComposeSupport.finishSetup(composer);
            NodeSetter setModifier = NodeSetter.MODIFIER;
            ComposeSupport.set(setModifier, composer, materialized);
            androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            MeasurePolicy row = Rows.policy(Arrangements.SPACE_BETWEEN, LayoutConstants.TOP, composer, 6);
            int rowHash = Long.hashCode(composer.compoundHash);
            CompositionToken rowLocals = composer.currentLocals();
            UiModifier rowModifier = ModifierSupport.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setPolicy, composer, row);
            ComposeSupport.set(setLocals, composer, rowLocals);
            // updateHash writes the row's compound key hash in place of the separate set call used
            // for the outer column.
            MiscSupport.updateHash(rowHash, composer, setHash, composer);
            ComposeSupport.set(setModifier, composer, rowModifier);
            TextAppearance labelStyle;
            // compact switches both texts to the caption style and the bar to 4 units high. When
            // compact is false, the body style and 8 units are used.
            if (compact) {
                composer.startReplace(72259667);
                labelStyle = ComposeAccessors.typography(composer).caption;
            } else {
                composer.startReplace(72260978);
                labelStyle = ComposeAccessors.typography(composer).body;
            }
            // Each branch opens a replace group with its own key, and this line closes whichever
            // one was opened.
            composer.end(false);
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 14, 0, 131070);
            // The text uses the clamped value with no decimals in Locale.US. For example, 42.6
            // gives "43 %", 123.4 gives "100 %" and -5 gives "0 %".
            String format = String.format(Locale.US, "%.0f %%",
                    Arrays.copyOf(new Object[]{Double.valueOf(RangesKt.coerceIn(percent, 0.0, 100.0))}, 1));
            TextAppearance valueStyle;
            if (compact) {
                composer.startReplace(72265619);
                valueStyle = ComposeAccessors.typography(composer).caption;
            } else {
                composer.startReplace(72266930);
                valueStyle = ComposeAccessors.typography(composer).body;
            }
            composer.end(false);
            Texts.text(format, null, 0L, 0L, FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 131006);
            // Closes the label row. The spacer and bar that follow belong to the outer column,
            // which the second end(true) closes.
            composer.end(true);
            Layouts.spacer(composer, SizeModifiers.height(base, 4.0F));
            ValuePair[] arr = new ValuePair[2];
            // The bar applies the same clamp in float. Percent 30.0 gives segments of 30 and 70.
            // Percent 100.0 gives 100 and 0, and donutChart drops the zero remainder.
            float clamped = RangesKt.coerceIn((float) percent, 0.0F, 100.0F);
            Float usedWeight = clamped;
            ColorValue usedValue = ColorValue.of(usedColor);
            arr[0] = new ValuePair(usedWeight, usedValue);
            Float freeWeight = 100.0F - clamped;
            ColorValue freeValue = ColorValue.of(freeColor);
            arr[1] = new ValuePair(freeWeight, freeValue);
            // Flag 0 gives donutChart no bits for the list or the height, so it compares both
            // itself.
            donutChart(Arrays.asList(arr), !compact ? 8.0F : 4.0F, composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            UsageBarRestart restart = new UsageBarRestart();
            restart.label = label;
            restart.percent = percent;
            // compact is stored after the default was applied, and defaults still carries bit 4,
            // so a rerun forces false again.
            restart.compact = compact;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Shows a 20-unit circular progress indicator, a 12-unit gap and the loading text in one
     * vertically centered row. It takes no data.
     */
    public static final void loadingIndicator(int changed, Composer composer) {
        composer.startRestartGroup(-708135399);
        // With no parameters, changed is the only input. The second argument is true for any
        // nonzero changed. With changed 0, the choice rests on shouldExecute with bit 0 clear.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            MeasurePolicy row = Rows.policy(Arrangements.START, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundHash);
            CompositionToken locals = composer.currentLocals();
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            UiModifier materialized = ModifierSupport.materialize(composer, base);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeSetter.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(NodeSetter.MEASURE_POLICY, composer, row);
            ComposeSupport.set(NodeSetter.LOCALS, composer, locals);
            Integer hashValue = hash;
            ComposeSupport.set(NodeSetter.KEY_HASH, composer, hashValue);
            ComposeSupport.finishSetup(composer);
            ComposeSupport.set(NodeSetter.MODIFIER, composer, materialized);
            ProgressIndicators.circular(SizeModifiers.size(base, 20.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
            Layouts.spacer(composer, SizeModifiers.width(base, 12.0F));
            Texts.text("Loading\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).body, composer, 6, 0, 131070);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart holds no fields and does not keep changed, since there are no arguments
            // to replay.
            LoadingIndicatorRestart restart = new LoadingIndicatorRestart();
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Same shape as cpuSection, with the "Memory" title and the memory icon. The content class is
     * built with 0 and the restart class with 1, the reverse of cpuSection.
     */
    public static final void memorySection(
            SystemInfo systemInfo,
            LiveMetrics metrics,
            Producer onClick,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-751058726);
        int dirty = changed
                | (composer.changed(systemInfo) ? 4 : 2)
                | (composer.changedInstance(metrics) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ContentSlot icon = DashboardComposables.memoryIcon;
            CpuMemorySectionContent metricsContent = new CpuMemorySectionContent(0);
            metricsContent.systemInfo = systemInfo;
            metricsContent.metrics = metrics;
            VarHandle.storeStoreFence();
            titledSection("Memory", icon, onClick, SlotFactory.create(-693689968, metricsContent, composer), composer, (dirty & 896) | 3126, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            CpuMemorySectionRestart restart = new CpuMemorySectionRestart(1);
            restart.systemInfo = systemInfo;
            restart.metrics = metrics;
            restart.onClick = onClick;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Draws one legend line. A 10×10 swatch in color, with 3-unit rounded corners, and the label
     * sit on the left. The byte count formatted by formatBytes sits on the right.
     */
    public static final void progressRow(
            long color,
            String label,
            long bytes,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(1508259425);
        // color is compared only when its slot bits are zero. label's slot (32/16) is never
        // compared and relies on changed. bytes (256/128) is always compared.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changedLong(color) ? 4 : 2) : changed) | (composer.changedLong(bytes) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            UiModifier modifier5 = ModifierSupport.padding(SizeModifiers.FILL_WIDTH, 0.0F, 2.0F, 1);
            SpacedArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            // The outer row spreads its two children to opposite ends and centers them vertically.
            // The inner row below keeps the swatch, gap and label together at the start.
            MeasurePolicy outerRow = Rows.policy(spaceBetween, centerVertically, composer, 54);
            int hash = Long.hashCode(composer.compoundHash);
            CompositionToken locals = composer.currentLocals();
            UiModifier modifier6 = ModifierSupport.materialize(composer, modifier5);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeSetter.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetter.MEASURE_POLICY;
            ComposeSupport.set(setPolicy, composer, outerRow);
            NodeSetter setLocals = NodeSetter.LOCALS;
            ComposeSupport.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = NodeSetter.KEY_HASH;
            ComposeSupport.set(setHash, composer, hashValue);
            ComposeSupport.finishSetup(composer);
            NodeSetter setModifier = NodeSetter.MODIFIER;
            ComposeSupport.set(setModifier, composer, modifier6);
            MeasurePolicy innerRow = Rows.policy(Arrangements.START, centerVertically, composer, 48);
            int innerHash = Long.hashCode(composer.compoundHash);
            CompositionToken innerLocals = composer.currentLocals();
            androidx.compose.ui.Modifier modifier7 = androidx.compose.ui.Modifier.Companion;
            UiModifier modifier9 = ModifierSupport.materialize(composer, modifier7);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setPolicy, composer, innerRow);
            ComposeSupport.set(setLocals, composer, innerLocals);
            MiscSupport.updateHash(innerHash, composer, setHash, composer);
            ComposeSupport.set(setModifier, composer, modifier9);
            // (dirty << 6) & 896 shifts color's bits 4/2 up to 256/128, the third argument slot of
            // surface, which is where color is passed.
            Surfaces.surface(
                    SizeModifiers.width(SizeModifiers.height(modifier7, 10.0F), 10.0F),
                    Shapes.rounded(3.0F),
                    color,
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    DashboardComposables.swatchContent,
                    composer,
                    ((dirty << 6) & 896) | 12582918,
                    120
            );
            Layouts.spacer(composer, SizeModifiers.width(modifier7, 8.0F));
            ThemeLocal typeScale = ThemeLocal.TYPOGRAPHY;
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScale)).body, composer, 6, 0, 131070);
            // Closes the inner row, so the byte text below becomes the outer row's second child,
            // placed at the far end.
            composer.end(true);
            Texts.text(ComponentBase.formatBytes(bytes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeScale)).body, composer, 0, 0, 131070);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            ProgressRowRestart restart = new ProgressRowRestart();
            restart.color = color;
            restart.label = label;
            restart.bytes = bytes;
            // changed is kept so a rerun reuses the caller's bits for color and label.
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Shows one pool. A header row holds the status dot, the pool name and a status text. Below it
     * come a usage bar, a totals row with allocated of size and the free amount, then an optional
     * fragmentation line and an optional message when the pool is unhealthy.
     */
    public static final void poolUsageDetail(
            PoolSummary pool,
            Composer composer,
            int changed
    ) {
        long color;
        composer.startRestartGroup(-67718929);
        int dirty = changed | (composer.changed(pool) ? 4 : 2);
        // Only pool is compared. Mask 3 is bit 0 plus its unchanged bit 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long dataBytes = pool.size;
            long allocatedBytes = pool.allocated;
            boolean healthy = pool.healthy;
            // For example, size 1000 with 250 allocated gives 25.0. A size of 0 or less gives 0.0
            // instead of dividing. The long is promoted to double before multiplying, so the
            // product does not overflow.
            double usedPercent = dataBytes > 0L ? allocatedBytes * 100.0 / dataBytes : 0.0;
            MeasurePolicy column = Columns.policy(Arrangements.TOP, LayoutConstants.START, composer, 0);
            int hash = Long.hashCode(composer.compoundHash);
            CompositionToken locals = composer.currentLocals();
            androidx.compose.ui.Modifier empty = androidx.compose.ui.Modifier.Companion;
            UiModifier columnModifier = ModifierSupport.materialize(composer, empty);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeSetter.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetter.MEASURE_POLICY;
            ComposeSupport.set(setPolicy, composer, column);
            NodeSetter setLocals = NodeSetter.LOCALS;
            ComposeSupport.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = NodeSetter.KEY_HASH;
            ComposeSupport.set(setHash, composer, hashValue);
            ComposeSupport.finishSetup(composer);
            NodeSetter setModifier = NodeSetter.MODIFIER;
            ComposeSupport.set(setModifier, composer, columnModifier);
            androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            SpacedArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            MeasurePolicy headerRow = Rows.policy(spaceBetween, centerVertically, composer, 54);
            int headerHash = Long.hashCode(composer.compoundHash);
            CompositionToken headerLocals = composer.currentLocals();
            UiModifier headerModifier = ModifierSupport.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setPolicy, composer, headerRow);
            ComposeSupport.set(setLocals, composer, headerLocals);
            MiscSupport.updateHash(headerHash, composer, setHash, composer);
            ComposeSupport.set(setModifier, composer, headerModifier);
            MeasurePolicy nameRow = Rows.policy(Arrangements.START, centerVertically, composer, 48);
            int nameHash = Long.hashCode(composer.compoundHash);
            CompositionToken nameLocals = composer.currentLocals();
            UiModifier nameModifier = ModifierSupport.materialize(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setPolicy, composer, nameRow);
            ComposeSupport.set(setLocals, composer, nameLocals);
            MiscSupport.updateHash(nameHash, composer, setHash, composer);
            ComposeSupport.set(setModifier, composer, nameModifier);
            // Flag 0 lets statusDot compare healthy itself.
            statusDot(healthy, composer, 0);
            Layouts.spacer(composer, SizeModifiers.width(empty, 8.0F));
            String name = pool.name;
            TextAppearance nameStyle = ComposeAccessors.typography(composer).title;
            Texts.text(name, null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 1572864, 0, 131006);
            composer.end(true);
            String status = pool.status;
            TextAppearance statusStyle = ComposeAccessors.typography(composer).subtitle;
            // Healthy pools use the file's mutedColor constant. Unhealthy ones read the theme's
            // muted color inside the replace group.
            if (healthy) {
                composer.startReplace(-2033233931);
                composer.end(false);
                color = mutedColor;
            } else {
                composer.startReplace(-2033232530);
                color = ComposeAccessors.colorScheme(composer).muted;
                composer.end(false);
            }
            Texts.text(status, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
            composer.end(true);
            Layouts.spacer(composer, SizeModifiers.height(empty, 6.0F));
            ValuePair[] arr = new ValuePair[2];
            // Values above 100 are clamped. For example, 1200 allocated of 1000 gives 120.0, which
            // becomes a full bar with a zero remainder that donutChart drops.
            float clamped = RangesKt.coerceIn((float) usedPercent, 0.0F, 100.0F);
            Float usedWeight = clamped;
            ColorValue usedValue = ColorValue.of(usedColor);
            arr[0] = new ValuePair(usedWeight, usedValue);
            Float freeWeight = 100.0F - clamped;
            ColorValue freeValue = ColorValue.of(freeColor);
            arr[1] = new ValuePair(freeWeight, freeValue);
            // Flag 48 puts both bits in the height slot, so donutChart compares only the list.
            donutChart(Arrays.asList(arr), 6.0F, composer, 48);
            Layouts.spacer(composer, SizeModifiers.height(empty, 4.0F));
            MeasurePolicy totalsPolicy = Rows.policy(spaceBetween, LayoutConstants.TOP, composer, 6);
            int totalsHash = Long.hashCode(composer.compoundHash);
            CompositionToken totalsLocals = composer.currentLocals();
            UiModifier totalsModifier = ModifierSupport.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setPolicy, composer, totalsPolicy);
            ComposeSupport.set(setLocals, composer, totalsLocals);
            MiscSupport.updateHash(totalsHash, composer, setHash, composer);
            ComposeSupport.set(setModifier, composer, totalsModifier);
            // Joins the two formatted byte counts with " / ", allocated first and pool size
            // second.
            Texts.text(
                    MiscSupport.join(ComponentBase.formatBytes(allocatedBytes), " / ", ComponentBase.formatBytes(pool.size)),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ComposeAccessors.typography(composer).caption,
                    composer,
                    0,
                    0,
                    131070
            );
            Texts.text(ComponentBase.formatBytes(pool.free).concat(" free"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ComposeAccessors.typography(composer).caption, composer, 0, 0, 131070);
            composer.end(true);
            Number fragmentation = pool.fragmentation;
            // Fragmentation is omitted when null. Otherwise it is shown through intValue(), so a
            // Double of 12.7 shows as 12.
            if (fragmentation == null) {
                composer.startReplace(-544133436);
                composer.end(false);
            } else {
                composer.startReplace(-544133435);
                String fragmentationText = MiscSupport.surround("Fragmentation: ", " %", fragmentation.intValue());
                TextAppearance fragmentationStyle = ComposeAccessors.typography(composer).caption;
                Texts.text(fragmentationText, null, ComposeAccessors.colorScheme(composer).highlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, fragmentationStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            // The message line appears only for an unhealthy pool with a non-null message. Every
            // other case opens and closes an empty replace group with its own key.
            if (!healthy && pool.message != null) {
                composer.startReplace(-543850095);
                String message = pool.message;
                TextAppearance messageStyle = ComposeAccessors.typography(composer).caption;
                Texts.text(message, null, ComposeAccessors.colorScheme(composer).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplace(-543674883);
                composer.end(false);
            }
            // Closes the outer column. The three earlier end(true) calls closed the name row, the
            // header row and the totals row.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps only the pool and not changed.
            PoolDetailRestart restart = new PoolDetailRestart(0);
            restart.pool = pool;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Shows the "Pools & Storage" card with the pools icon. The body is a ComposeContentLambda
     * built with 1 that holds the pool list, the loading flag and the error message.
     */
    public static final void poolsAndStorageSection(
            List pools,
            boolean loading,
            String errorMessage,
            Producer onClick,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-2094941819);
        // Four parameter slots: pools 4/2, loading 32/16, errorMessage 256/128 and onClick 2048/1024.
        int dirty = (composer.changed(pools) ? 4 : 2) | changed | (composer.changedBoolean(loading) ? 32 : 16) | (composer.changed(errorMessage) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ContentSlot icon = DashboardComposables.poolsIcon;
            ComposeContentLambda poolsContent = new ComposeContentLambda(1);
            poolsContent.content = pools;
            poolsContent.showEmptyState = loading;
            poolsContent.message = errorMessage;
            VarHandle.storeStoreFence();
            // (dirty >> 3 & 896) moves onClick's bits from its fourth slot (2048/1024) to
            // titledSection's third slot (256/128). For example, 2048 >> 3 is 256.
            titledSection("Pools & Storage", icon, onClick, SlotFactory.create(1496827067, poolsContent, composer), composer, (dirty >> 3 & 896) | 3126, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Same restart class as dashboardScreen, built with 0. Here primary, flag, secondary
            // and action carry pools, loading, errorMessage and onClick.
            SectionRestart restart = new SectionRestart(0);
            restart.primary = pools;
            restart.flag = loading;
            restart.secondary = errorMessage;
            restart.action = onClick;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Draws a horizontal bar of the given height with fully rounded ends. The bar is split into
     * one colored box per segment in list order, each weighted by its value within the row, so
     * segments of 30 and 70 take 30 and 70 percent of the width.
     */
    public static final void donutChart(
            List values,
            float height,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(394762782);
        // values is always compared. height is compared only if its slot bits (48) are zero.
        int dirty = (composer.changed(values) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changedFloat(height) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The corner radius is half the height, so a height of 8 gives radius 4 and round
            // ends.
            UiModifier clipped = Cards.clip(SizeModifiers.height(SizeModifiers.FILL_WIDTH, height), Shapes.rounded(height / 2.0F));
            MeasurePolicy align = Rows.policy(Arrangements.START, LayoutConstants.TOP, composer, 0);
            int hash = Long.hashCode(composer.compoundHash);
            CompositionToken locals = composer.currentLocals();
            UiModifier modifier3 = ModifierSupport.materialize(composer, clipped);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeSetter.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(NodeSetter.MEASURE_POLICY, composer, align);
            ComposeSupport.set(NodeSetter.LOCALS, composer, locals);
            Integer hashValue = hash;
            ComposeSupport.set(NodeSetter.KEY_HASH, composer, hashValue);
            ComposeSupport.finishSetup(composer);
            ComposeSupport.set(NodeSetter.MODIFIER, composer, modifier3);
            composer.startReplace(-1074750960);
            // Segments without a positive weight are not drawn.
            ArrayList arrayList = new ArrayList<>();
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                // Weights are read through Number.floatValue. A NaN fails the > 0 test as well and
                // is dropped.
                if (((Number) ((ValuePair) entry).first).floatValue() > 0.0F) {
                    arrayList.add(entry);
                }
            }
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                Object entry = arrayList.get(index);
                index++;
                ValuePair segment = (ValuePair) entry;
                float weight = ((Number) segment.first).floatValue();
                long colorLong = ((ColorValue) segment.second).value;
                if (!(weight > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Each box fills the row's height and gets colorLong as a rectangular background.
                // A weight above Float.MAX_VALUE can only be positive infinity, and it is capped.
                Boxes.box(ModifierSupport.background(new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)
                        .then(SizeModifiers.FILL_HEIGHT), colorLong, MathUtils.RECTANGLE), composer, 0);
            }
            // Closes the replace group around the loop first, then the row node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            DonutChartRestart restart = new DonutChartRestart();
            restart.values = values;
            restart.height = height;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Draws a 10×10 circle, made from 50 percent corners on all four sides, in a color chosen by
     * healthy, with the shared status dot content.
     */
    public static final void statusDot(
            boolean healthy,
            Composer composer,
            int changed
    ) {
        long color;
        composer.startRestartGroup(-1652572282);
        int dirty = changed | (composer.changedBoolean(healthy) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier modifier = SizeModifiers.width(SizeModifiers.height(androidx.compose.ui.Modifier.Companion, 10.0F), 10.0F);
            CornerShape defaultShape = Shapes.DEFAULT;
            CornerSize corner = ComposeHelpers.percentCorner(50);
            CornerShape shape = new CornerShape(corner, corner, corner, corner);
            // Healthy uses the mutedColor constant. Otherwise the theme palette's muted color is
            // read inside its own replace group.
            if (healthy) {
                composer.startReplace(1015942866);
                composer.end(false);
                color = mutedColor;
            } else {
                composer.startReplace(1015944267);
                color = ((Palette) composer.consume(ThemeLocal.COLORS)).muted;
                composer.end(false);
            }
            Surfaces.surface(
                    modifier,
                    shape,
                    color,
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    DashboardComposables.statusDotContent,
                    composer,
                    12582918,
                    120
            );
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            StatusDotRestart restart = new StatusDotRestart(1);
            restart.value = healthy;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Shows the "System" card with the system icon. Its body is a SystemInfoCard built with 0 that
     * holds the system info, the loading flag, the error message and onClick as onRetry.
     */
    public static final void systemSection(
            SystemInfo systemInfo,
            boolean loading,
            String errorMessage,
            Producer onClick,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(408122400);
        // Slot bits are systemInfo 4/2, loading 32/16, errorMessage 256/128 and onClick 2048/1024.
        // Mask 1171 is bit 0 plus their four unchanged bits.
        int dirty = (composer.changed(systemInfo) ? 4 : 2) | changed | (composer.changedBoolean(loading) ? 32 : 16) | (composer.changed(errorMessage) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ContentSlot icon = DashboardComposables.systemIcon;
            SystemInfoCard systemContent = new SystemInfoCard(0);
            systemContent.systemInfo = systemInfo;
            systemContent.isLoading = loading;
            systemContent.errorMessage = errorMessage;
            systemContent.onRetry = onClick;
            VarHandle.storeStoreFence();
            // titledSection gets null and defaults bit 4, so it has no onClick. The callback
            // reaches the card only as onRetry. 3126 carries no onClick bits, and bit 4 makes
            // titledSection set 384 itself.
            titledSection("System", icon, null, SlotFactory.create(-1049494870, systemContent, composer), composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart is the same SystemInfoCard class built with 1. It carries the same four
            // values as the body object.
            SystemInfoCard restart = new SystemInfoCard(1);
            restart.systemInfo = systemInfo;
            restart.isLoading = loading;
            restart.errorMessage = errorMessage;
            restart.onRetry = onClick;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    /**
     * Wraps content in a full-width card. The card's content slot receives a CardContent built
     * with 3 that holds content, icon, title and onClick.
     */
    public static final void titledSection(
            String title,
            ContentSlot icon,
            Producer onClick,
            ContentSlot content,
            Composer composer,
            int changed,
            int defaults
    ) {
        composer.startRestartGroup(-1596717078);
        int dirty;
        // Each parameter is compared only when the caller left its slot bits at zero. Callers in
        // this file pass both bits for title, icon and content, so those comparisons are skipped
        // for them.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(icon) ? 32 : 16;
        }
        // Bit 4 of defaults means onClick was omitted. Its slot is set to 384 without comparing,
        // and onClick is forced to null before the card is built.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Mask 1171 is bit 0 plus the unchanged bits of title (2), icon (16), onClick (128) and
        // content (1024).
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if ((defaults & 4) != 0) {
                onClick = null;
            }
            androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            CardContent cardContent = new CardContent(3);
            cardContent.primary = content;
            cardContent.secondary = icon;
            cardContent.detail = title;
            cardContent.callback = onClick;
            VarHandle.storeStoreFence();
            Cards.card(fillWidth, null, null, null, SlotFactory.create(-1463284040, cardContent, composer), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            TitledSectionRestart restart = new TitledSectionRestart(1);
            restart.title = title;
            restart.icon = icon;
            restart.onClick = onClick;
            restart.content = content;
            restart.changed = changed;
            // changed and defaults are kept, so a rerun applies the same onClick default and the
            // same caller bits.
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updater = restart;
        }
    }

    static {
        NO_FLAGS = 0;
        // Each color comes from a packed ARGB long through ColorFactory.fromArgb. All of them are
        // set before any function here can read them.
        mutedColor = ColorFactory.fromArgb(4281236786L);
        usedColor = ColorFactory.fromArgb(4282339765L);
        errorColor = ColorFactory.fromArgb(4294944550L);
        freeColor = ColorFactory.fromArgb(4289773253L);
        warningColor = ColorFactory.fromArgb(4288443520L);
    }
}
