/*
 * Renders one of two composable bodies, chosen by variant, from the callback and four untyped
 * slots. Variant 0 reads the slots as a pool summary, its optional detail, the set of ids being
 * loaded and a map of error messages. It lays out a padded column: header row, optional
 * description, usage chart with legend, total row, then detail, loading or error content, and a
 * button. Any other variant reads them as the metric tab, time range, dashboard state and an
 * option callback, and builds a scrolling column of charts or pool cards. Every layout node
 * follows one pattern: start, create or reuse, set four properties, then close with
 * endGroup(true).
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Composable bodies: variant 0 renders the details card of a pool, any other
// variant renders the selected tab of the details screen.
public final class PoolDetailsContent implements Function3 {
    /**
     * In variant 0 this is bound together with the pool into the button's action. In the other
     * variant it goes to the time-range selector.
     */
    public Function1 callback;
    /**
     * The slots have no fixed type. What each one holds depends on variant, as the casts at the
     * top of each branch show.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    /**
     * Value 0 selects the pool card. Every other value selects the tab body.
     */
    public final int variant;

    public PoolDetailsContent(int variant) {
        this.variant = variant;
    }

    /**
     * The changed argument is the caller's change bitmask. When shouldExecute returns false, the
     * whole body is skipped with skipToGroupEnd and the method returns Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        NodeConstructor nodeConstructor = NodeSetter.CONSTRUCTOR;
        switch (variant) {
            case 0:
                {
                    PoolSummary pool = (PoolSummary) this.first;
                    PoolDetail detail = (PoolDetail) this.second;
                    Set loadingIds = (Set) this.third;
                    Map errors = (Map) this.fourth;
                    Function1 onAction = this.callback;
                    ColumnContentScope scope = (ColumnContentScope) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass() is called only to throw NullPointerException when the receiver is
                    // null.
                    scope.getClass();
                    // The second argument is false only when bits 0x11 equal exactly 16. For
                    // example, changed 16 gives false, while changed 0 or 17 gives true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        // The outer column is padded by 16, arranged from the top and aligned to
                        // the start.
                        UiModifier padded = ComposeFactory.padding(modifier, 16.0F);
                        VerticalArrangement top = Arrangements.TOP;
                        HorizontalAlignment start = LayoutConstants.START;
                        MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionToken localMap = composer.currentLocalMap();
                        UiModifier materialized = LayoutKit.materialize(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        // The node must exist before the setters below run. While the composer is
                        // inserting, a new node is built with the shared constructor; otherwise
                        // the existing node is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
                        Updaters.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocalMap = NodeSetter.LOCALS;
                        Updaters.set(setLocalMap, composer, localMap);
                        Integer hash = hashCode;
                        NodeSetter setCompositeKeyHash = NodeSetter.KEY_HASH;
                        Updaters.set(setCompositeKeyHash, composer, hash);
                        // Only the outer column sets its key hash through Updaters.set followed by
                        // finishSetup. The nested nodes below use HashUpdaters.setCompositeKeyHash
                        // instead.
                        Updaters.finishSetup(composer);
                        NodeSetter setModifier = NodeSetter.MODIFIER;
                        Updaters.set(setModifier, composer, materialized);
                        // Header row: status icon, name and state
                        VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                        HorizontalArrangement startArrangement = Arrangements.START;
                        MeasurePolicy rowPolicy = RowLayouts.measurePolicy(startArrangement, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionToken rowLocalMap = composer.currentLocalMap();
                        UiModifier rowModifier = LayoutKit.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer, rowPolicy);
                        Updaters.set(setLocalMap, composer, rowLocalMap);
                        HashUpdaters.setCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer);
                        Updaters.set(setModifier, composer, rowModifier);
                        // healthy and id are read once. id is used later to look up the loading
                        // set and the error map.
                        boolean healthy = pool.healthy;
                        int id = pool.id;
                        DashboardSections.statusDot(healthy, composer, 0);
                        CommonKit.spacer(composer, SizeModifiers.width(modifier, 8.0F));
                        String name = pool.name;
                        TextAppearance titleStyle = Theme.typography(composer).title;
                        TextWeight bold = TextWeight.BOLD;
                        float weight = 1.0F;
                        // With the constant weight 1.0, this check never throws and the clamp
                        // below keeps 1.0.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        TextKit.text(name, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 0L, 0L, bold, 0L, null,
                                0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131004);
                        String state = pool.status;
                        TextAppearance captionStyle = Theme.typography(composer).caption;
                        long stateColor;
                        // Each branch opens a replace group with its own key so the composer can
                        // tell the two shapes apart when the healthy flag flips.
                        if (healthy) {
                            // The healthy branch reads no theme colour and uses the fixed muted
                            // colour.
                            composer.startReplaceGroup(-955757947);
                            composer.endGroup(false);
                            stateColor = DashboardSections.mutedColor;
                        } else {
                            composer.startReplaceGroup(-955756546);
                            stateColor = Theme.colors(composer).secondaryText;
                            composer.endGroup(false);
                        }
                        TextKit.text(state, null, stateColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        // Closes the header row node opened above.
                        composer.endGroup(true);
                        // The description shows only for an unhealthy pool with a description; a
                        // healthy pool never shows it.
                        if (!healthy && pool.statusDetail != null) {
                            composer.startReplaceGroup(881103934);
                            CommonKit.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                            String description = pool.statusDetail;
                            TextAppearance descriptionStyle = Theme.typography(composer).body;
                            TextKit.text(description, null, Theme.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    descriptionStyle, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(881295173);
                            composer.endGroup(false);
                        }
                        CommonKit.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                        TextKit.text("Space breakdown", null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).title, composer,
                                1572870, 0, 131006);
                        CommonKit.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        // Usage chart next to its legend
                        MeasurePolicy chartRowPolicy = RowLayouts.measurePolicy(startArrangement, centerVertically, composer, 48);
                        int chartRowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionToken chartRowLocalMap = composer.currentLocalMap();
                        UiModifier chartRowModifier = LayoutKit.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer, chartRowPolicy);
                        Updaters.set(setLocalMap, composer, chartRowLocalMap);
                        HashUpdaters.setCompositeKeyHash(chartRowHash, composer, setCompositeKeyHash, composer);
                        Updaters.set(setModifier, composer, chartRowModifier);
                        // Builds two chart slices from the pool's allocated and free amounts, each
                        // with its colour. For example, allocated 300 and free 700 become slices
                        // 300f and 700f.
                        ValuePair[] slices = new ValuePair[2];
                        Float allocated = (float) pool.allocated;
                        long allocatedColor = DashboardSections.usedColor;
                        ColorValue allocatedColorValue = ColorValue.of(allocatedColor);
                        slices[0] = new ValuePair(allocated, allocatedColorValue);
                        Float free = (float) pool.free;
                        long freeColor = DashboardSections.freeColor;
                        ColorValue freeColorValue = ColorValue.of(freeColor);
                        slices[1] = new ValuePair(free, freeColorValue);
                        ResourceChartsKt.totalLoadChart(CollectionsKt.listOf(slices), SizeModifiers.size(modifier, 120.0F), composer, 48);
                        CommonKit.spacer(composer, SizeModifiers.width(modifier, 20.0F));
                        // The legend column gets the same constant weight 1.0, so this check never
                        // throws either.
                        float legendWeight = 1.0F;
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        WeightModifier legendModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : legendWeight, true);
                        MeasurePolicy legendPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
                        int legendHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionToken legendLocalMap = composer.currentLocalMap();
                        UiModifier legendMaterialized = LayoutKit.materialize(composer, legendModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer, legendPolicy);
                        Updaters.set(setLocalMap, composer, legendLocalMap);
                        HashUpdaters.setCompositeKeyHash(legendHash, composer, setCompositeKeyHash, composer);
                        Updaters.set(setModifier, composer, legendMaterialized);
                        // The progress rows reuse the slice colours, so each legend entry matches
                        // its part of the chart.
                        DashboardSections.progressRow(allocatedColor, "Allocated", pool.allocated, composer, 48);
                        DashboardSections.progressRow(freeColor, "Free", pool.free, composer, 48);
                        // The first call closes the legend column and the second closes the chart
                        // row. Swapping or dropping one would misnest the later nodes.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        CommonKit.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                        // The total row fills the width and spaces its two texts apart: the label
                        // and the formatted pool size.
                        androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
                        MeasurePolicy totalRowPolicy = RowLayouts.measurePolicy(Arrangements.SPACE_BETWEEN, LayoutConstants.TOP, composer, 6);
                        int totalRowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionToken totalRowLocalMap = composer.currentLocalMap();
                        UiModifier totalRowModifier = LayoutKit.materialize(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer, totalRowPolicy);
                        Updaters.set(setLocalMap, composer, totalRowLocalMap);
                        HashUpdaters.setCompositeKeyHash(totalRowHash, composer, setCompositeKeyHash, composer);
                        Updaters.set(setModifier, composer, totalRowModifier);
                        TextAppearance totalStyle = Theme.typography(composer).body;
                        TextWeight medium = TextWeight.MEDIUM;
                        TextKit.text("Total", null, 0L, 0L, medium, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 1572870, 0, 131006);
                        TextKit.text(LongFormatter.format(pool.size), null, 0L, 0L, medium, 0L, null, 0L, 0, false, 0, 0,
                                Theme.typography(composer).body, composer, 1572864, 0, 131006);
                        composer.endGroup(true);
                        CommonKit.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                        // Exactly one of three branches runs. With a detail, the information
                        // section shows. With no detail but the id in the loading set, a loading
                        // indicator shows. Otherwise the stored error or a fallback shows. Each
                        // branch has its own replace-group key.
                        if (detail != null) {
                            composer.startReplaceGroup(882802207);
                            TextKit.text("Information", null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).title, composer,
                                    1572870, 0, 131006);
                            CommonKit.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                            List topology = detail.vdevs;
                            // An empty topology list shows "Not available". Otherwise the entries
                            // are joined with ", " with no limit (-1), each one mapped through
                            // FunctionDispatcher(23).
                            DashboardSections.keyValueRow("Data topology",
                                    topology.isEmpty() ? "Not available"
                                            : CollectionsKt.joinToString((Iterable) topology, ", ", "", "", -1, "...", (Function1) new FunctionDispatcher(23)),
                                    composer, 6);
                            DashboardSections.keyValueRow("Usable capacity", LongFormatter.format(detail.size), composer, 6);
                            DashboardSections.keyValueRow("Disks with ZFS errors", String.valueOf(detail.diskCount), composer, 6);
                            // A null fragmentation opens an empty group. Otherwise it shows
                            // intValue() followed by " %", so 12.7 shows as "12 %". Both cases
                            // share the endGroup below.
                            Number fragmentation = pool.fragmentation;
                            if (fragmentation == null) {
                                composer.startReplaceGroup(883269531);
                            } else {
                                composer.startReplaceGroup(883269532);
                                DashboardSections.keyValueRow("Fragmentation", fragmentation.intValue() + " %", composer, 6);
                            }
                            composer.endGroup(false);
                            CommonKit.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                            TextKit.text("Last scrub", null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).title, composer,
                                    1572870, 0, 131006);
                            CommonKit.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                            // Shows the last-scrub details from detail.scan.
                            ResourceChartsKt.scrubInfo(detail.scan, composer, 0);
                            composer.endGroup(false);
                        } else if (loadingIds.contains(id)) {
                            composer.startReplaceGroup(883666611);
                            CommonKit.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                            DashboardSections.loadingIndicator(0, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(883810916);
                            CommonKit.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                            // Uses the same boxed id. A missing key or a null message falls back
                            // to "Information unavailable.".
                            String message = (String) errors.get(id);
                            DashboardSections.messageWithRetry(message == null ? "Information unavailable." : message, null, composer, 48);
                            composer.endGroup(false);
                        }
                        CommonKit.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                        // The button's click handler is remembered and rebuilt when the callback or pool changes
                        boolean invalid = composer.changed(onAction) | composer.changedInstance(pool);
                        Object remembered = composer.rememberedValue();
                        // A new action is built when either check reports a change or nothing has
                        // been remembered yet (the EMPTY sentinel). Otherwise the stored action is
                        // reused, so the button keeps the same handler instance.
                        if (invalid || remembered == StaticPolicies.EMPTY) {
                            BoundAction action = new BoundAction(17);
                            remembered = action;
                            action.callback = onAction;
                            action.argument = pool;
                            // Fills in the action's fields before it is stored in the composer.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(remembered);
                        }
                        UiWidgets.button((Function0) remembered, fillWidth, false, null, null, null, null, null, CommonUi.BUTTON_CONTENT, composer,
                                805306416, 508);
                        // Closes the outer padded column.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // In this variant the slots hold the tab, the time range, the dashboard data
                    // and the option callback.
                    MetricKind tab = (MetricKind) this.first;
                    TimeRange state = (TimeRange) this.second;
                    Function1 onAction = this.callback;
                    DashboardUiState data = (DashboardUiState) this.third;
                    Function1 onOptionChange = (Function1) this.fourth;
                    InsetValues insets = (InsetValues) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass() only throws NullPointerException when insets is null.
                    insets.getClass();
                    // When neither bit of mask 6 is set, the caller gave no state for insets, so
                    // the composer is asked. The code records 4 if insets changed and 2 if not.
                    // For example, changed 0 with changed insets becomes 4.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(insets) ? 4 : 2;
                    }
                    // The second argument is false only when bits 0x13 equal exactly 18. For
                    // example, 18 gives false, while 20 or 19 gives true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Modifiers are applied in order: fill the size, pad by the insets, scroll
                        // vertically with a remembered scroll state, then pad by 16.
                        UiModifier scrolled = ComposeFactory.padding(
                                ScrollKit.verticalScroll(LayoutKit.paddingBy(SizeModifiers.FILL_SIZE, insets), ScrollKit.rememberScrollState(composer)),
                                16.0F);
                        // The column's children are spaced 20 apart and aligned to the start.
                        MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(20.0F), LayoutConstants.START, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionToken localMap = composer.currentLocalMap();
                        UiModifier materialized = LayoutKit.materialize(composer, scrolled);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(NodeSetter.MEASURE_POLICY, composer, columnPolicy);
                        Updaters.set(NodeSetter.LOCALS, composer, localMap);
                        Integer hash = hashCode;
                        Updaters.set(NodeSetter.KEY_HASH, composer, hash);
                        Updaters.finishSetup(composer);
                        Updaters.set(NodeSetter.MODIFIER, composer, materialized);
                        // Only system metrics show the time-range selector. Other tabs open an
                        // empty group in its place.
                        if (ResourceChartsKt.isSystemMetric(tab)) {
                            composer.startReplaceGroup(-1454434864);
                            ResourceChartsKt.timeRangeSelector(state, onAction, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1454338764);
                            composer.endGroup(false);
                        }
                        // Branches on the tab's ordinal. Ordinal 0 shows CPU charts, 1 shows
                        // memory charts and 2 shows pool cards. Any other ordinal opens and closes
                        // an empty group, then calls throwUnsupported.
                        int ordinal = tab.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    composer.startReplaceGroup(-324007866);
                                    composer.endGroup(false);
                                    ThrowHelper.throwUnsupported();
                                    return null;
                                }
                                composer.startReplaceGroup(-324001649);
                                // The pool cards get the pools, their details, the loading ids and
                                // the errors from the state, plus the option callback.
                                ResourceChartsKt.poolCards(data.pools, data.poolDetails, data.loadingPoolDetailIds, data.poolDetailErrors,
                                        onOptionChange, composer, 0);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-324004364);
                                ResourceChartsKt.memoryCharts(data, state, composer, 8);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceGroup(-324006735);
                            ResourceChartsKt.cpuCharts(data, state, composer, 8);
                            composer.endGroup(false);
                        }
                        // Closes the scrolling column.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
