/*
 * Composable content body with two layouts, chosen by kind. Kind 0 shows alerts with an optional
 * error caption, a loading indicator, a retry message or an empty-state text. Any other kind shows
 * a time-range selector above disk rows or a status text for a pool. The creator fills the public
 * fields before invoke runs, and invoke receives a content scope, the composer and a change
 * bitmask. Both bodies emit one scrollable, padded layout node through the same fixed order of
 * composer calls. They then wrap whichever branch they pick in its own replace group.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AlertListLambda implements Function3 {
    /**
     * Kind 0 stores it in each alert's remembered task; other kinds pass it to the time-range
     * selector.
     */
    public Function1 callback;
    /**
     * Alerts for kind 0 and disks for other kinds. Kind 0 calls isEmpty on it directly, so it must
     * be non-null there, while other kinds treat null apart from empty.
     */
    public List items;
    public boolean loading;
    public String message;
    /**
     * Retry action for kind 0 and the selected time range for other kinds; the cast in invoke
     * fails if the stored type does not match the kind.
     */
    public Object target;
    /**
     * Set of alert ids being dismissed for kind 0, or the pool summary for other kinds, where null
     * shows the pool-unavailable text.
     */
    public Object selection;
    /**
     * Fixed at construction: 0 picks the alert list and every other value picks the pool view.
     */
    public final int kind;

    public AlertListLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        NodeConstructor factory = NodeSetter.CONSTRUCTOR;
        switch (kind) {
            case 0:
                {
                    String message = this.message;
                    List items = this.items;
                    boolean loading = this.loading;
                    Producer onRetry = (Producer) this.target;
                    Set dismissingIds = (Set) this.selection;
                    Function1 callback = this.callback;
                    ContentScope scope = (ContentScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // When the bits worth 2 and 4 are both clear, the scope's change state is
                    // unknown, so it is checked here and 4 (changed) or 2 (same) is added.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // The second argument is false only when the bits in 0x13 read exactly 18. For
                    // example, a mask of 16 with an unchanged scope becomes 18 and passes false,
                    // while a changed scope gives 20 and passes true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier modifier = ComposeFactory.padding(ScrollKit.verticalScroll(ComposeFactory.align(androidx.compose.ui.Modifier.Companion, scope), Layouts.localDensity(composer)), 16.0F);
                        // The 12 dp value and START alignment build the measure policy for the
                        // children; the other kind uses 20 dp.
                        MeasurePolicy policy = ComposeBoxFactory.create(ComponentBase.dp(12.0F), LayoutConstants.START, composer, 6);
                        int hash = Long.hashCode(composer.contextHash);
                        CompositionToken token = composer.currentToken();
                        Modifier materialized = ComposeFactory.withInsets(composer, modifier);
                        composer.startRestartGroup();
                        // A new node is created only while the composer is inserting; otherwise
                        // the existing node is reused, and the setters below update it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Policy, locals and key hash are set before emitNode and the modifier
                        // after it, in the same order as the other kind's body.
                        ComposeNodes.set(NodeSetter.MEASURE_POLICY, composer, policy);
                        ComposeNodes.set(NodeSetter.LOCALS, composer, token);
                        ComposeNodes.set(NodeSetter.KEY_HASH, composer, Integer.valueOf(hash));
                        ComposeNodes.emitNode(composer);
                        ComposeNodes.set(NodeSetter.MODIFIER, composer, materialized);
                        // The caption shows only when there is both a message and at least one
                        // alert. With no alerts, a non-null message is left to the later branches.
                        if (message != null && !items.isEmpty()) {
                            composer.startReplaceGroup(1534090824);
                            TextAppearance style = ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).captionStyle;
                            TextComponents.showText(message, null, ((ColorScheme) composer.consume(ThemeLocal.SCHEME)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            // An empty replace group stands in for the caption, so both paths open
                            // a group at this point.
                            composer.startReplaceGroup(1534197929);
                            composer.endGroup(false);
                        }
                        // Priority is alerts, then loading, then message, then the empty text. For
                        // example, no alerts with loading true and a message set shows only the
                        // loading indicator.
                        if (!items.isEmpty()) {
                            composer.startReplaceGroup(1534271430);
                            for (AlertInfo alert : (List<AlertInfo>) items) {
                                // True when the alert's id is in the dismissing set; render
                                // receives it together with the task.
                                boolean dismissing = dismissingIds.contains(alert.id);
                                // The non-short-circuit | makes both change checks run on every
                                // pass, so the sequence of composer calls stays the same whatever
                                // the first result is.
                                boolean invalid = composer.changed(callback) | composer.changedObject(alert);
                                Object remembered = composer.rememberedValue();
                                // A new task is built when the callback or the alert changed, or
                                // when nothing is remembered yet; otherwise the stored task is
                                // reused across passes.
                                if (invalid || remembered == StaticPolicies.EMPTY) {
                                    DispatchTask task = new DispatchTask(0);
                                    remembered = task;
                                    task.first = callback;
                                    task.second = alert;
                                    // The fence orders both field writes before the task is handed
                                    // to the composer.
                                    VarHandle.storeStoreFence();
                                    composer.updateRememberedValue(remembered);
                                }
                                Registry.render(alert, dismissing, (Producer) remembered, composer, 0);
                            }
                            composer.endGroup(false);
                        } else if (loading) {
                            composer.startReplaceGroup(1434974949);
                            DashboardSections.loadingIndicator(0, composer);
                            composer.endGroup(false);
                        } else if (message != null) {
                            composer.startReplaceGroup(1434976455);
                            // The retry action is the Producer read from target.
                            DashboardSections.messageWithRetry(message, onRetry, composer, 0);
                            composer.endGroup(false);
                        } else {
                            // "No active alerts." appears only with no alerts, no loading and no
                            // message.
                            composer.startReplaceGroup(1534672353);
                            TextAppearance style = ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).bodyStyle;
                            TextComponents.showText("No active alerts.", null, ((ColorScheme) composer.consume(ThemeLocal.SCHEME)).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
                            composer.endGroup(false);
                        }
                        // Closes the group opened by startRestartGroup around the emitted node.
                        composer.endGroup(true);
                    } else {
                        // When execution is not needed, the whole group is skipped and the earlier
                        // output stays.
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            default:
                {
                    TimeRange range = (TimeRange) this.target;
                    Function1 callback = this.callback;
                    PoolSummary pool = (PoolSummary) this.selection;
                    List items = this.items;
                    boolean loading = this.loading;
                    String message = this.message;
                    ContentScope scope = (ContentScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier modifier = ComposeFactory.padding(ScrollKit.verticalScroll(ComposeFactory.align(androidx.compose.ui.Modifier.Companion, scope), Layouts.localDensity(composer)), 16.0F);
                        // Same node setup as kind 0, but the measure policy gets 20 dp.
                        MeasurePolicy policy = ComposeBoxFactory.create(ComponentBase.dp(20.0F), LayoutConstants.START, composer, 6);
                        int hash = Long.hashCode(composer.contextHash);
                        CompositionToken token = composer.currentToken();
                        Modifier materialized = ComposeFactory.withInsets(composer, modifier);
                        composer.startRestartGroup();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodes.set(NodeSetter.MEASURE_POLICY, composer, policy);
                        ComposeNodes.set(NodeSetter.LOCALS, composer, token);
                        ComposeNodes.set(NodeSetter.KEY_HASH, composer, Integer.valueOf(hash));
                        ComposeNodes.emitNode(composer);
                        ComposeNodes.set(NodeSetter.MODIFIER, composer, materialized);
                        // The selector is emitted before any branch, so it shows even when the
                        // pool is missing.
                        ResourceChartsKt.timeRangeSelector(range, callback, composer, 0);
                        // A null pool wins over every list state; a null pool with a full disk
                        // list still shows only the unavailable text.
                        if (pool == null) {
                            composer.startReplaceGroup(610533607);
                            TextAppearance style = ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).bodyStyle;
                            TextComponents.showText("This pool is no longer available.", null, ((ColorScheme) composer.consume(ThemeLocal.SCHEME)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
                            composer.endGroup(false);
                        } else if (items != null && !items.isEmpty()) {
                            composer.startReplaceGroup(610794906);
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                // Every row gets the same selected range value alongside its own
                                // disk.
                                PoolRow.show((DiskInfo) iterator.next(), range.value, composer, 0);
                            }
                            composer.endGroup(false);
                        } else if (items != null) {
                            composer.startReplaceGroup(610891936);
                            TextAppearance style = ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).captionStyle;
                            TextComponents.showText("No disk found for this pool.", null, ((ColorScheme) composer.consume(ThemeLocal.SCHEME)).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
                            composer.endGroup(false);
                        } else if (loading) {
                            composer.startReplaceGroup(-1504306726);
                            DashboardSections.loadingIndicator(0, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1504305452);
                            // A null message falls back to the fixed text, and no retry action is
                            // passed.
                            DashboardSections.messageWithRetry(message == null ? "Disks unavailable." : message, null, composer, 48);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
        }
    }
}
