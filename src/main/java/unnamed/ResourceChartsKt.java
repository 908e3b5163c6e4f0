/*
 * Renders a dashboard's resource-history views with Jetpack Compose: CPU and memory chart cards, a
 * generic multi-series line chart, a total-load canvas, pool cards, scrub details and a time-range
 * picker. metricSection keeps the selected TimeRange and a refreshing flag for one metric kind,
 * builds a history loader for that kind, launches effects that reload on changes, and hands
 * everything to metricChartPanel, which lays out a scaffold. cpuCharts and memoryCharts read
 * series from DashboardUiState and feed each one to chartCard together with a remembered value
 * formatter. Each composable follows the same sequence: open a restart group, fold per-argument
 * change flags into a dirty mask, run or skip the body, then register a restart block holding its
 * arguments.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composables and a color palette, so it is never instantiated.
 */
public abstract class ResourceChartsKt {
    /** Colors assigned to chart series in order when no explicit color is given. */
    public static final List CHART_COLORS = CollectionsKt.listOf(new ChartColor[]{ChartColor.of(ColorFactory.fromArgb(4282339765L)),
            ChartColor.of(ColorFactory.fromArgb(4293212469L)), ChartColor.of(ColorFactory.fromArgb(4282622023L)),
            ChartColor.of(ColorFactory.fromArgb(4294944550L)), ChartColor.of(ColorFactory.fromArgb(4287505578L)),
            ChartColor.of(ColorFactory.fromArgb(4278234305L)), ChartColor.of(ColorFactory.fromArgb(4294826037L)),
            ChartColor.of(ColorFactory.fromArgb(4285353025L)), ChartColor.of(ColorFactory.fromArgb(4293673082L)),
            ChartColor.of(ColorFactory.fromArgb(4285887861L))});

    /**
     * Draws three chart cards (usage, temperature, load average) for the chosen range, all fed
     * from state.cpuPageHistory and sharing that history's loading flag and error text.
     */
    public static final void cpuCharts(DashboardUiState state, TimeRange range, Composer composer, int changed) {
        composer.startRestartGroup(-756988365);
        // Each argument gets a three-bit slot in dirty. 4 or 2 marks state as changed or
        // unchanged, and 32 or 16 does the same for range, which is compared by ordinal. For
        // example, an unchanged state plus a new range gives changed | 2 | 32.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(range.ordinal()) ? 32 : 16);
        // 18 is 2 | 16, the "both unchanged" pattern with bit 0 clear. The body is skipped only in
        // that case and runs if either argument changed or bit 0 forces a run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            CpuPageHistory cpuPageHistory = state.cpuPageHistory;
            boolean isLoadingCpuPageHistory = state.isLoadingCpuPageHistory;
            String cpuPageHistoryError = state.cpuPageHistoryError;
            String rangeLabel = range.label;
            String usageTitle = "CPU usage \u2014 ".concat(rangeLabel);
            List usage;
            if (cpuPageHistory != null) {
                usage = cpuPageHistory.usage;
            } else {
                usage = null;
            }
            // A missing history or a missing list becomes the shared empty list, so chartCard
            // always receives a non-null series.
            EmptyList emptyList = EmptyList.INSTANCE;
            if (usage == null) {
                usage = emptyList;
            }
            // These formatter slots have no keys. The formatter object is created on the first
            // composition only and is read back from the slot after that.
            Object usageFormatter = composer.rememberedValue();
            StaticPolicies empty = StaticPolicies.EMPTY;
            if (usageFormatter == empty) {
                usageFormatter = ChartFormatters.cpuUsageFormatter;
                composer.updateRememberedValue(usageFormatter);
            }
            // 221184 is 0x36000, which marks the formatter slot and the emptyText slot as static
            // so chartCard does not compare them. A defaults value of 64 leaves the color argument
            // to its default, which resolves to null.
            chartCard(usageTitle, usage, isLoadingCpuPageHistory, cpuPageHistoryError, (Function1) usageFormatter,
                    "Not enough data yet for a graph.", null, composer, 221184, 64);
            String temperatureTitle = "CPU temperature \u2014 ".concat(rangeLabel);
            List temperatures;
            if (cpuPageHistory != null) {
                temperatures = cpuPageHistory.temperatures;
            } else {
                temperatures = null;
            }
            if (temperatures == null) {
                temperatures = emptyList;
            }
            Object temperatureFormatter = composer.rememberedValue();
            if (temperatureFormatter == empty) {
                temperatureFormatter = new FunctionDispatcher(21);
                composer.updateRememberedValue(temperatureFormatter);
            }
            Function1 temperatureTransform = (Function1) temperatureFormatter;
            String noDataText = "Not enough data yet for a graph.";
            // With a loaded history, an empty temperature list is explained as unsupported on this
            // system. With no history at all, the generic "not enough data" text is shown.
            chartCard(temperatureTitle, temperatures, isLoadingCpuPageHistory, cpuPageHistoryError, temperatureTransform,
                    cpuPageHistory != null ? "Temperature not available on this system." : "Not enough data yet for a graph.",
                    null, composer, 24576, 64);
            String loadTitle = "Load average \u2014 ".concat(rangeLabel);
            List loadAverages;
            if (cpuPageHistory != null) {
                loadAverages = cpuPageHistory.loadAverages;
            } else {
                loadAverages = null;
            }
            if (loadAverages == null) {
                loadAverages = emptyList;
            }
            Object loadFormatter = composer.rememberedValue();
            if (loadFormatter == empty) {
                loadFormatter = new FunctionDispatcher(22);
                composer.updateRememberedValue(loadFormatter);
            }
            chartCard(loadTitle, loadAverages, isLoadingCpuPageHistory, cpuPageHistoryError, (Function1) loadFormatter,
                    cpuPageHistory != null ? "Load average not available on this system." : noDataText, null, composer,
                    24576, 64);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The block stores the
        // arguments so the same call can be replayed later.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            HistoryChartsRestart restart = new HistoryChartsRestart(1);
            restart.state = state;
            restart.range = range;
            // The fence keeps the field writes above from being reordered after the block is
            // published to the scope.
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Draws a canvas whose draw lambda receives the slices and their summed first components. The
     * drawer is rebuilt only when the slices or the computed total change.
     */
    public static final void totalLoadChart(List slices, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(911037482);
        int dirty = changed | (composer.changed(slices) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Iterator iterator = slices.iterator();
            double sum = 0.0;
            while (iterator.hasNext()) {
                // Adds up the first component of every ValuePair as a float in a double
                // accumulator, then narrows the result back to float.
                sum += (double) ((Number) ((ValuePair) iterator.next()).first).floatValue();
            }
            float total = (float) sum;
            // Keeps the total stored in minGap at 1 or above. Slices summing to 0.4 or 0 both
            // yield 1.0, while slices summing to 3.5 keep 3.5.
            if (total < 1.0F) {
                total = 1.0F;
            }
            // Equal to 4 only when the caller flagged slices as changed.
            boolean slicesChanged = (dirty & 0xe) == 4;
            boolean invalid = composer.changed(total) | slicesChanged;
            Object drawer = composer.rememberedValue();
            // The drawer is replaced when the total or the slices change, or when the slot is
            // still empty on first composition.
            if (invalid || drawer == StaticPolicies.EMPTY) {
                ProgressStep loadDrawer = new ProgressStep(1);
                drawer = loadDrawer;
                loadDrawer.inputBuffer = slices;
                loadDrawer.minGap = total;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(drawer);
            }
            ComposeFoundation.canvas(modifier, (Function1) drawer, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            PairRestart restart = new PairRestart(11);
            restart.first = slices;
            restart.second = modifier;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Holds the per-kind UI state for one metric view and wires loading and refreshing to it. The
     * range and refreshing states, the chosen loader and three launched effects all live here, and
     * rendering is delegated to metricChartPanel.
     */
    public static final void metricSection(MetricKind kind, DashboardUiState state, Function1 loadCpuHistory,
            Function1 loadMemoryHistory, Function1 loadPoolHistory, Function1 onSelect, Function0 onBack,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-856476175);
        // onSelect, onBack and the modifier are never compared. 0xc00000 sets both bits of the
        // eighth slot, marking the modifier as static.
        int dirty = changed | (composer.changed(kind.ordinal()) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16)
                | (composer.changedInstance(loadCpuHistory) ? 256 : 128)
                | (composer.changedInstance(loadMemoryHistory) ? 2048 : 1024)
                | (composer.changedInstance(loadPoolHistory) ? 16384 : 8192) | 0xc00000;
        Modifier panelModifier;
        // The mask also checks the slots of onSelect and onBack, which are never filled here. So
        // the body is skipped only when the incoming changed value already marks those two slots
        // as unchanged.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            int kindBits = dirty & 0xe;
            // A changed kind discards the remembered range, so switching metric kinds starts again
            // at FIFTEEN_MIN.
            boolean rangeKeyChanged = kindBits == 4;
            Object rangeValue = composer.rememberedValue();
            StaticPolicies empty = StaticPolicies.EMPTY;
            if (rangeKeyChanged || rangeValue == empty) {
                rangeValue = StateFactory.mutableStateOf(TimeRange.FIFTEEN_MIN);
                composer.updateRememberedValue(rangeValue);
            }
            MutableState rangeState = (MutableState) rangeValue;
            boolean refreshingKeyChanged = kindBits == 4;
            Object refreshingValue = composer.rememberedValue();
            // Likewise, the refreshing flag is reset to false whenever the kind changes.
            if (refreshingKeyChanged || refreshingValue == empty) {
                refreshingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(refreshingValue);
            }
            MutableState refreshingState = (MutableState) refreshingValue;
            // Ordinal 0 wraps loadCpuHistory, ordinal 1 wraps loadMemoryHistory, and ordinal 2
            // uses a loader that is created once. Any other ordinal closes its replace group and
            // throws.
            int ordinal = kind.ordinal();
            Function0 loader;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // The replace group is opened and closed before throwing, so group nesting
                        // stays balanced.
                        composer.startReplaceGroup(1560133208);
                        composer.end(false);
                        ThrowHelper.throwUnsupported();
                        return;
                    }
                    composer.startReplaceGroup(1119671567);
                    Object noOpLoader = composer.rememberedValue();
                    if (noOpLoader == empty) {
                        noOpLoader = new NoArgLambda(18);
                        composer.updateRememberedValue(noOpLoader);
                    }
                    loader = (Function0) noOpLoader;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1119599399);
                    // The memory loader is rebuilt when loadMemoryHistory changes (slot value
                    // 2048) or when the rangeState object changes, because it captures both.
                    boolean loaderChanged = (dirty & 0x1c00) == 2048 | composer.changed(rangeState);
                    Object memoryLoader = composer.rememberedValue();
                    if (loaderChanged || memoryLoader == empty) {
                        HistoryLoader historyLoader = new HistoryLoader(1);
                        memoryLoader = historyLoader;
                        historyLoader.loader = loadMemoryHistory;
                        historyLoader.rangeState = rangeState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(memoryLoader);
                    }
                    loader = (Function0) memoryLoader;
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(1119527882);
                // Same pattern as the memory branch, keyed on the loadCpuHistory slot (256) and on
                // rangeState.
                boolean loaderChanged = (dirty & 0x380) == 256 | composer.changed(rangeState);
                Object cpuLoader = composer.rememberedValue();
                if (loaderChanged || cpuLoader == empty) {
                    HistoryLoader historyLoader = new HistoryLoader(0);
                    cpuLoader = historyLoader;
                    historyLoader.loader = loadCpuHistory;
                    historyLoader.rangeState = rangeState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(cpuLoader);
                }
                loader = (Function0) cpuLoader;
                composer.end(false);
            }
            TimeRange selectedRange = (TimeRange) rangeState.getValue();
            boolean loadEffectChanged = kindBits == 4 | composer.changed(loader);
            Object loadEffect = composer.rememberedValue();
            if (loadEffectChanged || loadEffect == empty) {
                // The effect object is rebuilt when the kind or loader changes. The effect itself
                // is keyed on kind and the selected range, so picking a new range restarts it.
                loadEffect = new MetricLoadEffect(kind, loader, null, 2);
                composer.updateRememberedValue(loadEffect);
            }
            ComposeHelpers.launchedEffect(kind, selectedRange, (Function2) loadEffect, composer);
            Boolean refreshing = (Boolean) refreshingState.getValue();
            TimeRange currentRange = (TimeRange) rangeState.getValue();
            // The refresh effect captures refreshingState and the loader. It is keyed on kind, the
            // current refreshing value and the range, so toggling refreshing to true restarts it.
            boolean refreshEffectChanged = kindBits == 4 | composer.changed(refreshingState) | composer.changed(loader);
            Object refreshEffect = composer.rememberedValue();
            if (refreshEffectChanged || refreshEffect == empty) {
                RefreshEffect effect = new RefreshEffect(kind, loader, refreshingState, null, 7);
                composer.updateRememberedValue(effect);
                refreshEffect = effect;
            }
            ComposeHelpers.launchedEffectWithThreeKeys(kind, refreshing, currentRange, (Function2) refreshEffect, composer);
            Iterable pools = state.pools;
            // Builds a fresh list of pool ids from state.pools, one entry per pool and in the same
            // order.
            ArrayList poolIds = new ArrayList<>(IterablesKt.collectionSizeOrDefault(pools));
            for (PoolSummary pool : (Iterable<PoolSummary>) pools) {
                poolIds.add(Integer.valueOf(pool.id));
            }
            boolean poolIdsChanged = kindBits == 4 | composer.changedInstance(poolIds);
            int stateBits = dirty & 0x70;
            // The notifier is rebuilt when the kind, the id list, the state or loadPoolHistory
            // (slot value 16384) change.
            boolean poolEffectChanged = poolIdsChanged | (stateBits == 32 || composer.changedInstance(state))
                    | (0xe000 & dirty) == 16384;
            Object poolEffect = composer.rememberedValue();
            if (poolEffectChanged || poolEffect == empty) {
                PoolMembershipNotifier effect = new PoolMembershipNotifier(kind, poolIds, state, loadPoolHistory, null);
                composer.updateRememberedValue(effect);
                poolEffect = effect;
            }
            // Keyed on kind and the id list, so a change in pool membership restarts this effect.
            ComposeHelpers.launchedEffect(kind, poolIds, (Function2) poolEffect, composer);
            TimeRange panelRange = (TimeRange) rangeState.getValue();
            boolean rangeStateChanged = composer.changed(rangeState);
            Object rangeSetter = composer.rememberedValue();
            if (rangeStateChanged || rangeSetter == empty) {
                // A setter bound to rangeState, passed down as onRangeChange so the panel's
                // selector can write the chosen range back here.
                StateSetter setter = new StateSetter(4);
                rangeSetter = setter;
                setter.state = rangeState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rangeSetter);
            }
            Function1 onRangeChange = (Function1) rangeSetter;
            boolean isRefreshing = (Boolean) refreshingState.getValue();
            boolean refreshingStateChanged = composer.changed(refreshingState);
            Object refreshingSetter = composer.rememberedValue();
            if (refreshingStateChanged || refreshingSetter == empty) {
                // A setter bound to refreshingState, so the panel's top bar can raise or clear the
                // refreshing flag.
                StateSetter setter = new StateSetter(5);
                refreshingSetter = setter;
                setter.state = refreshingState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(refreshingSetter);
            }
            Function1 onRefreshingChange = (Function1) refreshingSetter;
            panelModifier = UiModifier.NONE;
            metricChartPanel(kind, state, panelRange, onRangeChange, isRefreshing, onRefreshingChange, loader, onSelect,
                    onBack, panelModifier, composer, kindBits | 0x40 | stateBits | 0x36c00000);
        } else {
            composer.skipToGroupEnd();
            panelModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            MetricSectionRestart restart = new MetricSectionRestart();
            restart.kind = kind;
            restart.state = state;
            restart.loadCpuHistory = loadCpuHistory;
            restart.loadMemoryHistory = loadMemoryHistory;
            restart.loadPoolHistory = loadPoolHistory;
            restart.onSelect = onSelect;
            restart.onBack = onBack;
            restart.modifier = panelModifier;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Lays out a full-size scaffold with a top bar and a body. The top bar gets the kind, the back
     * action, the refreshing flag, its setter and the refresh loader. The body gets the kind,
     * range, range setter, state and selection callback.
     */
    public static final void metricChartPanel(MetricKind kind, DashboardUiState state, TimeRange range,
            Function1 onRangeChange, boolean refreshing, Function1 onRefreshingChange, Function0 onRefresh,
            Function1 onSelect, Function0 onBack, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1880837365);
        int dirty;
        // A slot is compared only when the caller left it at zero. Otherwise the caller's value is
        // reused as is, so if changed already holds 4 for kind, no comparison is made.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(kind.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 from the caller selects comparison by reference instead of by equals for
            // state.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(range.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onRangeChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(refreshing) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onRefreshingChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onRefresh) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onBack) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 536870912 : 268435456;
        }
        // 0x12492492 is the "all ten arguments unchanged" pattern. Any changed slot, or bit 0
        // being set, runs the body.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            Modifier filledModifier = modifier.then(SizeModifiers.FILL_SIZE);
            PanelTopBar topBar = new PanelTopBar(0);
            topBar.kind = kind;
            topBar.onBack = onBack;
            topBar.refreshing = refreshing;
            topBar.onRefreshingChange = onRefreshingChange;
            topBar.onRefresh = onRefresh;
            VarHandle.storeStoreFence();
            // The top-bar lambda is remembered under a fixed key, and the values captured above
            // are handed to it through the PanelTopBar object.
            ComposableLambda topBarLambda = ComposableLambdas.rememberComposableLambda(1903396793, topBar, composer);
            PoolDetailsContent content = new PoolDetailsContent(1);
            content.first = kind;
            content.second = range;
            content.callback = onRangeChange;
            content.third = state;
            content.fourth = onSelect;
            VarHandle.storeStoreFence();
            // Only the modifier, the top bar and the content slots are filled. The remaining
            // scaffold parameters are left to the defaults chosen by the 508 mask.
            MaterialLayouts.scaffold(filledModifier, topBarLambda, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberComposableLambda(141960964, content, composer), composer, 805306416, 508);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored changed value is the caller's original one, so a replay recomputes the
            // same comparisons.
            PanelRestart restart = new PanelRestart(1);
            restart.kind = kind;
            restart.state = state;
            restart.range = range;
            restart.onRangeChange = onRangeChange;
            restart.refreshing = refreshing;
            restart.onRefreshingChange = onRefreshingChange;
            restart.onRefresh = onRefresh;
            restart.onSelect = onSelect;
            restart.onBack = onBack;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Wraps one chart's title, series, loading state, error and empty text into a full-width card.
     * The card body is a remembered lambda that receives all of these values.
     */
    public static final void chartCard(String title, List series, boolean loading, String error, Function1 formatter,
            String emptyText, ChartColor color, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(471488991);
        // title, series, loading and error are always compared. emptyText is compared only when
        // the caller has not fixed its slot, and formatter is never compared here.
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(series) ? 32 : 16)
                | (composer.changed(loading) ? 256 : 128) | (composer.changed(error) ? 2048 : 1024);
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(emptyText) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults means the color argument was omitted. Its slot is then marked
        // static (0x180000) and the color becomes null in the body.
        int colorDefault = defaults & 0x40;
        int dirtyWithColor;
        ChartColor chartColor;
        if (colorDefault != 0) {
            dirtyWithColor = dirty | 0x180000;
            chartColor = color;
        } else {
            chartColor = color;
            dirtyWithColor = dirty | (composer.changed(color) ? 1048576 : 524288);
        }
        // 0x92492 is the pattern in which every checked slot reads unchanged.
        if (composer.shouldExecute(dirtyWithColor & 1, (0x92493 & dirtyWithColor) != 599186)) {
            if (colorDefault != 0) {
                chartColor = null;
            }
            androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            // Every value the card body needs is copied into one object before it is published to
            // the remembered lambda.
            ChartCardContent content = new ChartCardContent();
            content.title = title;
            content.series = series;
            content.formatter = formatter;
            content.color = chartColor;
            content.loading = loading;
            content.error = error;
            content.emptyText = emptyText;
            VarHandle.storeStoreFence();
            Cards.card(fillWidth, null, null, null, ComposableLambdas.rememberComposableLambda(-1757960787, content, composer),
                    composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            ChartCardRestart restart = new ChartCardRestart();
            restart.title = title;
            restart.series = series;
            restart.loading = loading;
            restart.error = error;
            restart.formatter = formatter;
            restart.emptyText = emptyText;
            restart.color = chartColor;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Draws three memory cards for the range: available, used and ZFS ARC. Each has a fixed color,
     * and all three share the history's loading flag and error.
     */
    public static final void memoryCharts(DashboardUiState state, TimeRange range, Composer composer, int changed) {
        composer.startRestartGroup(-1358172898);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(range.ordinal()) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MetricsHistory memoryHistory = state.metricsHistory;
            boolean isLoadingMemoryHistory = state.isLoadingHistory;
            String memoryHistoryError = state.historyError;
            SystemInfo systemInfo = state.systemInfo;
            // With no system info the total is 0, and the used-memory chart then gets an empty
            // series even when history exists.
            long totalMemory = systemInfo != null ? systemInfo.totalMemory : 0L;
            String rangeLabel = range.label;
            String availableTitle = "Available memory \u2014 ".concat(rangeLabel);
            List arcSeries = null;
            List availableSeries;
            if (memoryHistory != null) {
                List available = memoryHistory.memory;
                // The available points are wrapped as one named series. chartCard takes a list of
                // series even for a single line.
                availableSeries = CollectionsKt.listOf(new NamedSeries("Available", available));
            } else {
                availableSeries = null;
            }
            EmptyList emptyList = EmptyList.INSTANCE;
            if (availableSeries == null) {
                availableSeries = emptyList;
            }
            Object availableFormatter = composer.rememberedValue();
            StaticPolicies empty = StaticPolicies.EMPTY;
            if (availableFormatter == empty) {
                availableFormatter = new FunctionDispatcher(18);
                composer.updateRememberedValue(availableFormatter);
            }
            chartCard(availableTitle, availableSeries, isLoadingMemoryHistory, memoryHistoryError,
                    (Function1) availableFormatter, "Not enough data yet for a graph.",
                    ChartColor.of(CommonUi.AVAILABLE_COLOR), composer, 221184, 0);
            String usedTitle = "Used memory \u2014 ".concat(rangeLabel);
            List usedSeries;
            // A positive total is required because used memory is derived from it.
            if (memoryHistory != null && totalMemory > 0L) {
                Iterable available = memoryHistory.memory;
                ArrayList usedPoints = new ArrayList<>(IterablesKt.collectionSizeOrDefault(available));
                for (DataPoint point : (Iterable<DataPoint>) available) {
                    // Used memory is the total minus what is still available.
                    double used = totalMemory - point.value;
                    // Clamps negative results to zero. With a total of 16e9 and an available value
                    // of 4e9 the point is 12e9, while an available value of 17e9 gives 0.
                    if (used < 0.0) {
                        used = 0.0;
                    }
                    // Each derived point keeps the timestamp of its source point, so both memory
                    // charts share a time axis.
                    long timestamp = point.timestamp;
                    usedPoints.add(new DataPoint(timestamp, used));
                }
                usedSeries = CollectionsKt.listOf(new NamedSeries("Used", usedPoints));
            } else {
                usedSeries = emptyList;
            }
            Object usedFormatter = composer.rememberedValue();
            if (usedFormatter == empty) {
                usedFormatter = new FunctionDispatcher(19);
                composer.updateRememberedValue(usedFormatter);
            }
            chartCard(usedTitle, usedSeries, isLoadingMemoryHistory, memoryHistoryError, (Function1) usedFormatter,
                    "Not enough data yet for a graph.", ChartColor.of(CommonUi.USED_COLOR), composer, 221184, 0);
            String arcTitle = "ZFS Cache (ARC) \u2014 ".concat(rangeLabel);
            if (memoryHistory != null) {
                List arc = memoryHistory.arc;
                // ARC data is taken directly from the history without conversion.
                arcSeries = CollectionsKt.listOf(new NamedSeries("ZFS Cache (ARC)", arc));
            }
            List arcList = arcSeries == null ? emptyList : arcSeries;
            Object arcFormatter = composer.rememberedValue();
            if (arcFormatter == empty) {
                arcFormatter = new FunctionDispatcher(20);
                composer.updateRememberedValue(arcFormatter);
            }
            chartCard(arcTitle, arcList, isLoadingMemoryHistory, memoryHistoryError, (Function1) arcFormatter,
                    "Not enough data yet for a graph.", ChartColor.of(CommonUi.ARC_COLOR), composer, 221184, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            HistoryChartsRestart restart = new HistoryChartsRestart(0);
            restart.state = state;
            restart.range = range;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Draws one or more series as lines. Labels show the largest value above the canvas and the
     * smallest value below it, with a time caption and a legend. Series with fewer than two points
     * are dropped, and if none remain nothing is emitted.
     */
    public static final void lineChart(List seriesList, Function1 formatter, ChartColor color, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(1725967886);
        int dirty = changed | (composer.changed(seriesList) ? 4 : 2) | (composer.changedInstance(formatter) ? 32 : 16);
        // Bit 4 of defaults marks the color as omitted. Its slot is then flagged static (0x180)
        // and the color becomes null.
        int colorDefault = defaults & 4;
        int dirtyWithColor;
        ChartColor chartColor;
        if (colorDefault != 0) {
            dirtyWithColor = dirty | 0x180;
            chartColor = color;
        } else {
            chartColor = color;
            dirtyWithColor = dirty | (composer.changed(color) ? 256 : 128);
        }
        if (composer.shouldExecute(dirtyWithColor & 1, (dirtyWithColor & 0x93) != 146)) {
            if (colorDefault != 0) {
                chartColor = null;
            }
            // Pairs each series with a color, keeping the series order.
            int capacity = IterablesKt.collectionSizeOrDefault(seriesList);
            ArrayList coloredSeries = new ArrayList<>(capacity);
            Iterator iterator = seriesList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards the running index against int overflow before it is used for palette
                // lookup.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                NamedSeries series = (NamedSeries) item;
                String name = series.label;
                List points = series.points;
                long seriesColor;
                // A fixed color is applied to every series. Otherwise each series takes a palette
                // entry by position.
                if (chartColor != null) {
                    seriesColor = chartColor.value;
                } else {
                    List colors = ResourceChartsKt.CHART_COLORS;
                    // With the ten-color palette, series index 12 maps to 12 % 10 = 2, the third
                    // color.
                    seriesColor = ((ChartColor) colors.get(index % colors.size())).value;
                }
                ColoredSeries colored = new ColoredSeries();
                colored.name = name;
                colored.points = points;
                colored.color = seriesColor;
                VarHandle.storeStoreFence();
                coloredSeries.add(colored);
                index = nextIndex;
            }
            // Only series with at least two points can be drawn as a line.
            ArrayList drawable = new ArrayList<>();
            int count = coloredSeries.size();
            int position = 0;
            while (position < count) {
                Object item = coloredSeries.get(position);
                position++;
                if (((ColoredSeries) item).points.size() >= 2) {
                    drawable.add(item);
                }
            }
            // No drawable series: the group is closed and a restart block registered right away,
            // so the chart renders empty and can still recompose later.
            if (drawable.isEmpty()) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    LineChartRestart restart = new LineChartRestart(0);
                    restart.seriesList = seriesList;
                    restart.formatter = formatter;
                    restart.color = chartColor;
                    restart.defaults = defaults;
                    VarHandle.storeStoreFence();
                    scope.block = restart;
                    return;
                }
                return;
            }
            // Points from all drawable series are merged, so every line is scaled against shared
            // time and value ranges.
            ArrayList allPoints = new ArrayList<>();
            int drawableCount = drawable.size();
            int drawableIndex = 0;
            while (drawableIndex < drawableCount) {
                Object item = drawable.get(drawableIndex);
                drawableIndex++;
                CollectionsKt.addAll(allPoints, ((ColoredSeries) item).points);
            }
            // drawable is non-empty and each entry has at least two points, so allPoints holds at
            // least two items and the empty-iterator branches below never run.
            Iterator minTimeIterator = allPoints.iterator();
            if (!minTimeIterator.hasNext()) {
                ThrowHelper.throwNoSuchElement();
                return;
            }
            long minTime = ((DataPoint) minTimeIterator.next()).timestamp;
            while (minTimeIterator.hasNext()) {
                long timestamp = ((DataPoint) minTimeIterator.next()).timestamp;
                if (minTime > timestamp) {
                    minTime = timestamp;
                }
            }
            Iterator maxTimeIterator = allPoints.iterator();
            if (!maxTimeIterator.hasNext()) {
                ThrowHelper.throwNoSuchElement();
                return;
            }
            long maxTime = ((DataPoint) maxTimeIterator.next()).timestamp;
            while (maxTimeIterator.hasNext()) {
                long timestamp = ((DataPoint) maxTimeIterator.next()).timestamp;
                if (maxTime < timestamp) {
                    maxTime = timestamp;
                }
            }
            // A zero or negative span, for example when all points share one timestamp, is
            // replaced by 1 so that scaling never uses a zero span.
            long span = maxTime - minTime;
            Long positiveSpan = span;
            if (span <= 0L) {
                positiveSpan = null;
            }
            // Points at timestamps 100 and 1000 give a span of 900, while all points at 500 give
            // 1.
            long timeSpan = positiveSpan != null ? positiveSpan.longValue() : 1L;
            Iterator maxValueIterator = allPoints.iterator();
            if (!maxValueIterator.hasNext()) {
                ThrowHelper.throwNoSuchElement();
                return;
            }
            double maxValue = ((DataPoint) maxValueIterator.next()).value;
            while (maxValueIterator.hasNext()) {
                maxValue = Math.max(maxValue, ((DataPoint) maxValueIterator.next()).value);
            }
            Iterator minValueIterator = allPoints.iterator();
            if (!minValueIterator.hasNext()) {
                ThrowHelper.throwNoSuchElement();
                return;
            }
            double minValue = ((DataPoint) minValueIterator.next()).value;
            while (minValueIterator.hasNext()) {
                minValue = Math.min(minValue, ((DataPoint) minValueIterator.next()).value);
            }
            double valueSpan = maxValue - minValue;
            Double positiveValueSpan = valueSpan;
            // The negated test also treats a NaN span as invalid. Values from 20 to 80 give 60,
            // and a flat line at 50 gives 1.0.
            if (!(valueSpan > 0.0)) {
                positiveValueSpan = null;
            }
            double valueRange = positiveValueSpan != null ? positiveValueSpan.doubleValue() : 1.0;
            androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            // Opens a column layout node that stacks the max label, the canvas, the row of min and
            // time labels, a spacer and the legend.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP,
                    LayoutConstants.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionToken locals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposeFoundation.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            // On first insertion a new layout node is created. On recomposition the existing node
            // is reused, and the setters below update its policy, locals, key hash and modifier.
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = NodeSetter.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setCompositionLocals = NodeSetter.LOCALS;
            Updater.set(setCompositionLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKeyHash = NodeSetter.KEY_HASH;
            Updater.set(setCompositeKeyHash, composer, keyHashValue);
            Updater.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetter.MODIFIER;
            Updater.set(setModifier, composer, columnModifier);
            // The largest value, passed through the formatter, appears above the canvas.
            String maxLabel = (String) formatter.invoke(maxValue);
            TextAppearance maxLabelStyle = Theme.textStyles(composer).label;
            TextKt.text(maxLabel, null, Theme.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    maxLabelStyle, composer, 0, 0, 131066);
            // The canvas is full width and 200 tall.
            Modifier canvasModifier = ComposeFactory.padding(SizeModifiers.height(fillWidth, 200.0F), 0.0F, 4.0F, 1);
            // The drawer is rebuilt whenever any series or scaling input changes, so the captured
            // ranges stay consistent with the series they scale.
            boolean drawerChanged = composer.changedInstance(drawable) | composer.changed(minTime)
                    | composer.changed(timeSpan) | composer.changed(minValue) | composer.changed(valueRange);
            Object drawer = composer.rememberedValue();
            if (drawerChanged || drawer == StaticPolicies.EMPTY) {
                LineChartDrawer lineDrawer = new LineChartDrawer();
                drawer = lineDrawer;
                lineDrawer.series = drawable;
                lineDrawer.minTime = minTime;
                lineDrawer.timeSpan = timeSpan;
                lineDrawer.minValue = minValue;
                lineDrawer.valueRange = valueRange;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(drawer);
            }
            ComposeFoundation.canvas(canvasModifier, (Function1) drawer, composer, 6);
            // Space-between row: min label at the start, then the start-time label, then "now" at
            // the end.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, LayoutConstants.TOP,
                    composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionToken rowLocals = composer.currentCompositionLocalMap();
            Modifier rowModifier = ComposeFoundation.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setCompositionLocals, composer, rowLocals);
            NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, rowModifier);
            String minLabel = (String) formatter.invoke(minValue);
            TextAppearance minLabelStyle = Theme.textStyles(composer).label;
            TextKt.text(minLabel, null, Theme.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    minLabelStyle, composer, 0, 0, 131066);
            // Treats the span as seconds for the caption. A span of 900 gives "15 min ago", and a
            // span under 60 still shows "1 min ago".
            long minutes = timeSpan / 60L;
            String startLabel = ((minutes < 1L ? 1L : minutes) + " min").concat(" ago");
            TextAppearance startLabelStyle = Theme.textStyles(composer).label;
            TextKt.text(startLabel, null, Theme.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    startLabelStyle, composer, 0, 0, 131066);
            TextAppearance nowLabelStyle = Theme.textStyles(composer).label;
            TextKt.text("now", null, Theme.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    nowLabelStyle, composer, 6, 0, 131066);
            // Closes the row node. The matching close for the column comes after the legend.
            composer.end(true);
            MaterialLayouts.spacer(composer, SizeModifiers.height(androidx.compose.ui.Modifier.Companion, 8.0F));
            // Legend items are spaced 12 apart within a row and 4 apart between wrapped rows. The
            // legend lists only the drawable series.
            SpacedArrangement legendSpacing = Arrangements.spacedBy(12.0F);
            SpacedArrangement legendRowSpacing = Arrangements.spacedBy(4.0F);
            LegendContent legend = new LegendContent(4);
            legend.series = drawable;
            VarHandle.storeStoreFence();
            FlowLayouts.flowRow(fillWidth, legendSpacing, legendRowSpacing, null, 0, 0,
                    ComposableLambdas.rememberComposableLambda(632138537, legend, composer), composer, 1573302);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            LineChartRestart restart = new LineChartRestart(1);
            restart.seriesList = seriesList;
            restart.formatter = formatter;
            restart.color = chartColor;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Shows one full-width card per pool, or a single text line when the list is empty.
     */
    public static final void poolCards(List pools, Map details, Set selectedIds, Map extraInfo, Function1 onSelect,
            Composer composer, int changed) {
        composer.startRestartGroup(686738040);
        // All five arguments are compared: three maps or sets by equals and the callback by
        // reference.
        int dirty = changed | (composer.changed(pools) ? 4 : 2) | (composer.changed(details) ? 32 : 16)
                | (composer.changed(selectedIds) ? 256 : 128) | (composer.changed(extraInfo) ? 2048 : 1024)
                | (composer.changedInstance(onSelect) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Empty case: shows the message, closes the replace group, then closes the restart
            // group and returns early, registering a restart block like the normal path does.
            if (pools.isEmpty()) {
                composer.startReplaceGroup(1683958083);
                TextKt.text("No pools to display.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).body, composer, 6, 0, 131070);
                composer.end(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    PoolCardsRestart restart = new PoolCardsRestart(0);
                    restart.pools = pools;
                    restart.details = details;
                    restart.selectedIds = selectedIds;
                    restart.extraInfo = extraInfo;
                    restart.onSelect = onSelect;
                    VarHandle.storeStoreFence();
                    scope.block = restart;
                    return;
                }
                return;
            }
            // The non-empty branch opens and closes its own replace group with a different key, so
            // switching between the two branches replaces the content cleanly.
            composer.startReplaceGroup(1684057066);
            composer.end(false);
            for (PoolSummary pool : (List<PoolSummary>) pools) {
                // The lookup is by the pool's id. A pool with no entry in details gets a null
                // detail.
                PoolDetail detail = (PoolDetail) details.get(pool.id);
                androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
                PoolDetailsContent content = new PoolDetailsContent(0);
                content.first = pool;
                content.second = detail;
                content.third = selectedIds;
                content.fourth = extraInfo;
                content.callback = onSelect;
                VarHandle.storeStoreFence();
                Cards.card(fillWidth, null, null, null, ComposableLambdas.rememberComposableLambda(-1643403629, content, composer),
                        composer, 196614, 30);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            PoolCardsRestart restart = new PoolCardsRestart(1);
            restart.pools = pools;
            restart.details = details;
            restart.selectedIds = selectedIds;
            restart.extraInfo = extraInfo;
            restart.onSelect = onSelect;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Shows the last scrub's date, its optional duration and its error count, or a caption when no
     * scrub has finished.
     */
    public static final void scrubInfo(ScanInfo scrub, Composer composer, int changed) {
        composer.startRestartGroup(-570067509);
        int dirty = changed | (composer.changed(scrub) ? 4 : 2);
        RecomposeScope scope;
        ScrubInfoRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Long date;
            // A missing scan or a missing end time both count as "no scrub yet". In that case the
            // early path closes both groups and returns.
            if (scrub == null || (date = scrub.endTime) == null) {
                composer.startReplaceGroup(-580380535);
                TextAppearance captionStyle = ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).caption;
                TextKt.text("No scrub performed yet.", null,
                        ((AppColors) composer.consume(ThemeLocal.COLORS)).secondaryText, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, captionStyle, composer, 6, 0, 131066);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ScrubInfoRestart(0);
                    restart.scrub = scrub;
                    VarHandle.storeStoreFence();
                    scope.block = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-580182569);
            composer.end(false);
            // The date comes from the scan's end time.
            CommonUi.labeledValue("Date", ChartFormatters.formatDate(date), composer, 6);
            Number duration = scrub.duration;
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // Both branches open a replace group with distinct keys, so the duration row can
            // appear or vanish without upsetting later slots.
            if (duration == null) {
                composer.startReplaceGroup(-580091151);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-580091150);
                long durationValue = duration.longValue();
                MaterialLayouts.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                CommonUi.labeledValue("Duration", ChartFormatters.formatDuration(durationValue), composer, 6);
                composer.end(false);
            }
            MaterialLayouts.spacer(composer, SizeModifiers.height(modifier, 4.0F));
            // The error count is always shown once an end time exists.
            CommonUi.labeledValue("Errors", String.valueOf(scrub.errors), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ScrubInfoRestart(1);
        restart.scrub = scrub;
        VarHandle.storeStoreFence();
        scope.block = restart;
    }

    /**
     * Shows an outlined, full-width, rounded surface whose content is a menu for choosing a
     * TimeRange. The menu reports the selection through onRangeChange.
     */
    public static final void timeRangeSelector(TimeRange range, Function1 onRangeChange, Composer composer, int changed) {
        composer.startRestartGroup(1832652249);
        int dirty = changed | (composer.changed(range.ordinal()) ? 4 : 2) | (composer.changedInstance(onRangeChange) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The expanded flag has no keys, starts false and survives recomposition. It is shared
            // with the menu so opening and closing it does not depend on the caller.
            Object expandedValue = composer.rememberedValue();
            if (expandedValue == StaticPolicies.EMPTY) {
                expandedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState expanded = (MutableState) expandedValue;
            androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            androidx.compose.ui.graphics.Shape shape = Shapes.rounded(12.0F);
            ThemeLocal colorsLocal = ThemeLocal.COLORS;
            // The border is 1 wide in the theme's outline color, and the surface uses the theme's
            // surface color.
            BorderStroke border = new BorderStroke(1.0F, ((AppColors) composer.consume(colorsLocal)).outline);
            long surfaceColor = ((AppColors) composer.consume(colorsLocal)).surface;
            TimeRangeMenu menu = new TimeRangeMenu(0);
            menu.onRangeChange = onRangeChange;
            menu.range = range;
            menu.expanded = expanded;
            VarHandle.storeStoreFence();
            Surfaces.surface(fillWidth, shape, surfaceColor, 0L, 0.0F, 0.0F, border,
                    ComposableLambdas.rememberComposableLambda(1170212468, menu, composer), composer, 12582918, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            PairRestart restart = new PairRestart(10);
            restart.first = range;
            restart.second = onRangeChange;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Returns true only for CPU and MEMORY. Every other kind, including null, yields false.
     */
    public static final boolean isSystemMetric(MetricKind kind) {
        return kind == MetricKind.CPU || kind == MetricKind.MEMORY;
    }
}
