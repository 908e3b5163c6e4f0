/*
 * Renders one screen of the dashboard on each call and picks it from a fixed order of state flags:
 * alerts, then apps, then system settings, then pool disks, then a detail page, and otherwise the
 * main dashboard. Captured fields supply the view model, the app, a coroutine scope, the drawer, a
 * banner flag and the MutableState holders. Each branch reads the shared uiState and passes
 * callbacks that name DashboardViewModel methods. Callbacks are cached in the composer's
 * remembered slots and rebuilt only when the view model instance changes or the slot is empty.
 * Each dismiss action holds the state that selected its screen, so writing through it changes
 * which branch runs on the next pass.
 */
package unnamed;

import com.milatec.TrueNasApplication;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

/**
 * Called with a composer and an integer of change flags. invoke reads every field at entry, so all
 * fields need to be assigned before it runs.
 */
public final class ScreenContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied to locals once per call, and every read below uses these copies.
        DashboardViewModel viewModel = this.viewModel;
        TrueNasApplication app = this.app;
        CoroutineScope scope = this.scope;
        DrawerController drawer = this.drawer;
        boolean showBanner = this.showBanner;
        MutableState detailState = this.detailState;
        MutableState selectionState = this.selectionState;
        MutableState alertsOpen = this.alertsOpen;
        MutableState uiState = this.uiState;
        MutableState appsOpen = this.appsOpen;
        MutableState systemOpen = this.systemOpen;
        VisibilityState overlay = this.overlay;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // shouldExecute gets bit 0 of the flags and whether the low two bits differ from 2. When
        // it returns false, only skipToGroupEnd runs and no screen code executes.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MetricKind detailPage = (MetricKind) detailState.getValue();
            Integer selectedPool = (Integer) selectionState.getValue();
            boolean showAlerts = ((Boolean) alertsOpen.getValue()).booleanValue();
            // EMPTY is what rememberedValue returns for a slot that has never been written, and
            // seeing it triggers building the callback.
            StaticPolicies empty = StaticPolicies.EMPTY;
            // alertsOpen wins over every other flag; while it is true the alerts screen shows
            // whatever apps, settings or pool state hold.
            if (showAlerts) {
                // Each branch opens a replace group with its own key, so switching screens
                // replaces the group instead of reading another branch's remembered slots.
                composer.startReplaceGroup(-1896072535);
                DashboardUiState dashboard = (DashboardUiState) uiState.getValue();
                // Each rememberedValue call reads the next slot of the current group, so these
                // reads must run in the same order on every pass. The load callback is rebuilt
                // when changedInstance sees a different view model object.
                boolean loadChanged = composer.changedInstance(viewModel);
                Object loadAction = composer.rememberedValue();
                if (loadChanged || loadAction == empty) {
                    loadAction = new ViewTaskHandler(0, viewModel, DashboardViewModel.class, "loadAlerts", "loadAlerts()V", 0, 1);
                    composer.updateRememberedValue(loadAction);
                }
                Producer onLoad = (Producer) loadAction;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismissAlertAction = composer.rememberedValue();
                if (dismissChanged || dismissAlertAction == empty) {
                    dismissAlertAction = new StateActionLambda(1, viewModel, DashboardViewModel.class, "dismissAlert", "dismissAlert(Ljava/lang/String;)V", 0, 5);
                    composer.updateRememberedValue(dismissAlertAction);
                }
                Function1 onDismissAlert = (Function1) dismissAlertAction;
                // There is no change check here. The dismiss action is created once for its slot,
                // keeps the alertsOpen holder it captured, and is not rebuilt when the view model
                // changes.
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    PageCloser dismissSlot = new PageCloser(10);
                    dismissSlot.state = alertsOpen;
                    // The fence orders the write of the state field before the object is stored in
                    // the slot, so a reader of the slot sees the field already set.
                    VarHandle.storeStoreFence();
                    dismissAction = dismissSlot;
                    composer.updateRememberedValue(dismissAction);
                }
                // The screen gets the uiState value read on this pass, plus the load,
                // dismiss-alert and dismiss callbacks.
                Registry.alertsScreen(dashboard, onLoad, onDismissAlert, (Producer) dismissAction, null, composer, 3080);
                composer.end(false);
            } else if (((Boolean) appsOpen.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1895771153);
                DashboardUiState dashboard = (DashboardUiState) uiState.getValue();
                boolean loadChanged = composer.changedInstance(viewModel);
                Object loadAction = composer.rememberedValue();
                if (loadChanged || loadAction == empty) {
                    loadAction = new ViewTaskHandler(0, viewModel, DashboardViewModel.class, "loadApps", "loadApps()V", 0, 3);
                    composer.updateRememberedValue(loadAction);
                }
                Producer onLoad = (Producer) loadAction;
                boolean upgradeChanged = composer.changedInstance(viewModel);
                Object upgradeAction = composer.rememberedValue();
                if (upgradeChanged || upgradeAction == empty) {
                    upgradeAction = new ParamActionReference(1, viewModel, DashboardViewModel.class, "upgradeApp", "upgradeApp(Ljava/lang/String;J)V", 0, 0);
                    composer.updateRememberedValue(upgradeAction);
                }
                Function1 onUpgrade = (Function1) upgradeAction;
                boolean upgradeAllChanged = composer.changedInstance(viewModel);
                Object upgradeAllAction = composer.rememberedValue();
                if (upgradeAllChanged || upgradeAllAction == empty) {
                    upgradeAllAction = new ViewTaskHandler(0, viewModel, DashboardViewModel.class, "upgradeAllOutdatedApps", "upgradeAllOutdatedApps()V", 0, 4);
                    composer.updateRememberedValue(upgradeAllAction);
                }
                Producer onUpgradeAll = (Producer) upgradeAllAction;
                // setAppRunning takes a String and a boolean, so this branch builds a two-argument
                // Function2 instead of a one-argument callback.
                boolean runningChanged = composer.changedInstance(viewModel);
                Object runningAction = composer.rememberedValue();
                if (runningChanged || runningAction == empty) {
                    runningAction = new BiActionReference(2, viewModel, DashboardViewModel.class, "setAppRunning", "setAppRunning(Ljava/lang/String;Z)V", 0, 1);
                    composer.updateRememberedValue(runningAction);
                }
                Function2 onSetRunning = (Function2) runningAction;
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // Holds appsOpen, the same flag that selected this branch.
                    PageCloser dismissSlot = new PageCloser(11);
                    dismissSlot.state = appsOpen;
                    VarHandle.storeStoreFence();
                    dismissAction = dismissSlot;
                    composer.updateRememberedValue(dismissAction);
                }
                ComposeSupport.appsScreen(dashboard, onLoad, onUpgrade, onUpgradeAll, onSetRunning, (Producer) dismissAction, null, composer, 196616);
                composer.end(false);
            } else if (((Boolean) systemOpen.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1895353459);
                DashboardUiState dashboard = (DashboardUiState) uiState.getValue();
                boolean loadChanged = composer.changedInstance(viewModel);
                Object loadAction = composer.rememberedValue();
                if (loadChanged || loadAction == empty) {
                    loadAction = new ViewTaskHandler(0, viewModel, DashboardViewModel.class, "loadSystemSettings", "loadSystemSettings()V", 0, 5);
                    composer.updateRememberedValue(loadAction);
                }
                Producer onLoad = (Producer) loadAction;
                boolean saveChanged = composer.changedInstance(viewModel);
                Object saveAction = composer.rememberedValue();
                if (saveChanged || saveAction == empty) {
                    // saveServiceChanges takes a List, so the settings screen hands over all its
                    // edits in one call.
                    saveAction = new StateActionLambda(1, viewModel, DashboardViewModel.class, "saveServiceChanges", "saveServiceChanges(Ljava/util/List;)V", 0, 1);
                    composer.updateRememberedValue(saveAction);
                }
                Function1 onSave = (Function1) saveAction;
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    PageCloser dismissSlot = new PageCloser(12);
                    dismissSlot.state = systemOpen;
                    VarHandle.storeStoreFence();
                    dismissAction = dismissSlot;
                    composer.updateRememberedValue(dismissAction);
                }
                MathUtils.settingsScreen(dashboard, onLoad, onSave, (Producer) dismissAction, null, composer, 3080);
                composer.end(false);
            } else if (detailPage == MetricKind.POOLS && selectedPool != null) {
                composer.startReplaceGroup(-1894993239);
                // selectedPool is non-null here, so unboxing cannot throw.
                int poolId = selectedPool;
                DashboardUiState dashboard = (DashboardUiState) uiState.getValue();
                boolean loadChanged = composer.changedInstance(viewModel);
                Object loadDisksAction = composer.rememberedValue();
                if (loadChanged || loadDisksAction == empty) {
                    // loadPoolDiskDetails takes an int and a long, hence a two-argument callback.
                    loadDisksAction = new BiActionReference(2, viewModel, DashboardViewModel.class, "loadPoolDiskDetails", "loadPoolDiskDetails(IJ)V", 0, 0);
                    composer.updateRememberedValue(loadDisksAction);
                }
                Function2 onLoadDisks = (Function2) loadDisksAction;
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // Holds selectionState rather than detailState, so it acts on the pool
                    // selection while detailState still holds POOLS.
                    PageCloser dismissSlot = new PageCloser(13);
                    dismissSlot.state = selectionState;
                    VarHandle.storeStoreFence();
                    dismissAction = dismissSlot;
                    composer.updateRememberedValue(dismissAction);
                }
                PoolScreens.poolDisks(poolId, dashboard, onLoadDisks, (Producer) dismissAction, null, composer, 3136);
                composer.end(false);
            } else if (detailPage != null) {
                composer.startReplaceGroup(-1894684913);
                DashboardUiState dashboard = (DashboardUiState) uiState.getValue();
                boolean cpuChanged = composer.changedInstance(viewModel);
                Object cpuHistoryAction = composer.rememberedValue();
                if (cpuChanged || cpuHistoryAction == empty) {
                    cpuHistoryAction = new StateActionLambda(1, viewModel, DashboardViewModel.class, "loadCpuPageHistory", "loadCpuPageHistory(J)V", 0, 2);
                    composer.updateRememberedValue(cpuHistoryAction);
                }
                Function1 onLoadCpuHistory = (Function1) cpuHistoryAction;
                boolean metricsChanged = composer.changedInstance(viewModel);
                Object metricsAction = composer.rememberedValue();
                if (metricsChanged || metricsAction == empty) {
                    metricsAction = new StateActionLambda(1, viewModel, DashboardViewModel.class, "loadMetricsHistory", "loadMetricsHistory(J)V", 0, 3);
                    composer.updateRememberedValue(metricsAction);
                }
                Function1 onLoadMetrics = (Function1) metricsAction;
                boolean poolChanged = composer.changedInstance(viewModel);
                Object poolDetailAction = composer.rememberedValue();
                if (poolChanged || poolDetailAction == empty) {
                    poolDetailAction = new StateActionLambda(1, viewModel, DashboardViewModel.class, "loadPoolDetail", "loadPoolDetail(I)V", 0, 4);
                    composer.updateRememberedValue(poolDetailAction);
                }
                Function1 onLoadPool = (Function1) poolDetailAction;
                // The selector holds selectionState, the same state that gates the pool disks branch.
                Object selectPoolAction = composer.rememberedValue();
                if (selectPoolAction == empty) {
                    StateSetter selectPool = new StateSetter(3);
                    selectPool.state = selectionState;
                    VarHandle.storeStoreFence();
                    selectPoolAction = selectPool;
                    composer.updateRememberedValue(selectPoolAction);
                }
                Function1 onSelectPool = (Function1) selectPoolAction;
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // Holds detailState, the value that selected this branch.
                    PageCloser dismissSlot = new PageCloser(14);
                    dismissSlot.state = detailState;
                    VarHandle.storeStoreFence();
                    dismissAction = dismissSlot;
                    composer.updateRememberedValue(dismissAction);
                }
                PageScreens.detailPage(detailPage, dashboard, onLoadCpuHistory, onLoadMetrics, onLoadPool, onSelectPool, (Producer) dismissAction, null, composer, 1769536);
                composer.end(false);
            } else {
                // Reached only when every flag is false and detailPage is null.
                composer.startReplaceGroup(-1894202491);
                DashboardUiState dashboard = (DashboardUiState) uiState.getValue();
                // The server name is read from preferences on every pass through this branch and
                // is not remembered.
                String serverName = app.getPrefs().getServerName();
                boolean retryChanged = composer.changedInstance(viewModel);
                Object retryAction = composer.rememberedValue();
                if (retryChanged || retryAction == empty) {
                    retryAction = new ViewTaskHandler(0, viewModel, DashboardViewModel.class, "retryLoadSystemInfo", "retryLoadSystemInfo()V", 0, 2);
                    composer.updateRememberedValue(retryAction);
                }
                Producer onRetry = (Producer) retryAction;
                Object selectPageAction = composer.rememberedValue();
                if (selectPageAction == empty) {
                    // The page selector holds detailState, which picks between the pool branches
                    // above.
                    StateSetter selectPage = new StateSetter(2);
                    selectPage.state = detailState;
                    selectPageAction = selectPage;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectPageAction);
                }
                Function1 onSelectPage = (Function1) selectPageAction;
                // The non-short-circuit | makes both change checks run on every pass. The composer
                // therefore reads the same slots each time, even when the scope check already
                // reports a change.
                boolean launchChanged = composer.changedInstance(scope) | composer.changed(drawer);
                Object launchAction = composer.rememberedValue();
                if (launchChanged || launchAction == empty) {
                    // Rebuilt when either the scope instance or drawer changes.
                    ScopeLaunchAction launch = new ScopeLaunchAction(0);
                    launch.scope = scope;
                    launch.drawer = drawer;
                    VarHandle.storeStoreFence();
                    launchAction = launch;
                    composer.updateRememberedValue(launchAction);
                }
                // This action holds the scope and the drawer, and the dashboard receives it as its
                // fifth argument.
                Producer producer = (Producer) launchAction;
                ComposableLambda banner;
                // Both arms open a group with their own key, and the false arm's group is empty.
                // Toggling showBanner therefore swaps that group instead of shifting the slots
                // after it.
                if (showBanner) {
                    composer.startReplaceGroup(-1893804575);
                    OverlayContent overlayContent = new OverlayContent(0);
                    overlayContent.overlay = overlay;
                    VarHandle.storeStoreFence();
                    // The banner lambda is obtained through rememberLambda under a fixed key and
                    // built around overlayContent, which holds the overlay state.
                    banner = ComposableLambdas.rememberLambda(-2069697998, overlayContent, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1893710521);
                    composer.end(false);
                    banner = null;
                }
                // banner is null whenever showBanner is false.
                DashboardSections.dashboard(dashboard, serverName, onRetry, onSelectPage, producer, null, banner, composer, 3080, 32);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Unit is returned on every path, including the skipped one.
        return Unit.INSTANCE;
    }

    /**
     * Fields are public and mutable. invoke reads each of them once per call.
     */
    public DashboardViewModel viewModel;
    public TrueNasApplication app;
    public CoroutineScope scope;
    public DrawerController drawer;
    public boolean showBanner;
    public MutableState detailState;
    public MutableState selectionState;
    public MutableState alertsOpen;
    public MutableState uiState;
    public MutableState appsOpen;
    public MutableState systemOpen;
    public VisibilityState overlay;
}
