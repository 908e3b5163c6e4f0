/*
 * Two composable section bodies share this class, and lambdaId picks which one invoke runs. Id 0
 * draws a memory breakdown: a donut chart, three labelled progress rows and a Total row. Any other
 * id draws CPU usage: an optional core summary, a total usage bar and a grid of per-core entries.
 * Both bodies read the systemInfo and metrics fields, which must be assigned before invoke. Each
 * body shows a loading indicator while the data it needs is null, and skips entirely when the
 * composer reports nothing to run. Every branch opens and closes its own keyed group, so the
 * loading and data layouts occupy distinct slots.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class CpuMemorySectionContent implements Function2 {
    /**
     * Selects the body: 0 runs the memory section and every other value runs the CPU section.
     */
    public final int lambdaId;
    
    public CpuMemorySectionContent(int lambdaId) {
        this.lambdaId = lambdaId;
    }
    
    /**
     * Both fields are read again on every invocation, so setting one to null makes the next
     * recomposition fall back to the loading indicator.
     */
    public SystemInfo systemInfo;
    public LiveMetrics metrics;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (lambdaId) {
            case 0:
                // changedArg is cast to Integer and unboxed to the int flag word that both bodies
                // test.
                return invokeLambda0((Composer) composerArg, (Integer) changedArg);
            default:
                return invokeLambda1((Composer) composerArg, (Integer) changedArg);
        }
    }
    
    private Object invokeLambda0(Composer composer, int changed) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.Modifier empty = androidx.compose.ui.Modifier.Companion;
        // Copying the fields into locals means a single pass tests and draws from the same pair of
        // objects.
        LiveMetrics liveMetrics = metrics;
        SystemInfo systemInfo = this.systemInfo;
        // Bit 0 of changed is passed through; the body runs unless the low two bits equal 2, otherwise
        // the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The memory breakdown needs both objects: the total comes from systemInfo and the
            // free and ARC figures come from metrics.
            if (systemInfo == null || liveMetrics == null) {
                composer.startReplaceGroup(1664850349);
                DashboardSections.loadingIndicator(0, composer);
                composer.endGroup(false);
            } else {
                // This empty group under its own key keeps the data branch's group structure
                // separate from the loading branch's group.
                composer.startReplaceGroup(1664916658);
                composer.endGroup(false);
                // The clamps make the three parts add up to the total. For example, total 16,
                // freeMemory 4 and arcSize 6 give freeBytes 4, arcBytes 6 and otherBytes 6; an
                // arcSize of 20 would give arcBytes 12 and otherBytes 0.
                long total = systemInfo.totalMemory;
                long available = liveMetrics.memoryAvailable;
                // coerceIn throws IllegalArgumentException if total is negative, because its
                // minimum would then exceed its maximum.
                long freeBytes = RangesKt.coerceIn(available, 0L, total);
                long arcBytes = RangesKt.coerceIn(liveMetrics.arcSize, 0L, total - freeBytes);
                long otherBytes = (total - freeBytes) - arcBytes;
                if (otherBytes < 0L) {
                    otherBytes = 0;
                }
                // Segments run services, ARC, then free, in the same colours as the progress rows
                // below, so the chart and its legend match.
                List segments = ComposeSupport
                        .asListOrEmpty(
                                new ComponentSegment[]{
                                        new ComponentSegment(Float.valueOf((float) otherBytes),
                                                new ColorValue(DashboardSections.usedColor)),
                                        new ComponentSegment(Float.valueOf((float) arcBytes),
                                                new ColorValue(DashboardSections.warningColor)),
                                        new ComponentSegment(Float.valueOf((float) freeBytes),
                                                new ColorValue(DashboardSections.freeColor)),
                                });
                DashboardSections.donutChart(segments, 14.0F, composer, 48);
                Spacers.spacer(composer, SizeModifiers.height(empty, 12.0F));
                // The three rows repeat the chart's colour, label and byte count in the same order
                // as the segments.
                DashboardSections.progressRow(DashboardSections.usedColor, "Services", otherBytes,
                        composer, 54);
                DashboardSections.progressRow(DashboardSections.warningColor, "ZFS Cache (ARC)",
                        arcBytes, composer, 54);
                DashboardSections.progressRow(DashboardSections.freeColor, "Free", freeBytes,
                        composer, 54);
                Spacers.spacer(composer, SizeModifiers.height(empty, 4.0F));
                // The Total row is built inline: a row node is created or reused, its layout
                // properties are set, and then two texts are emitted into it.
                androidx.compose.ui.Modifier fillWidth = SizeModifiers.FILL_WIDTH;
                // SPACE_BETWEEN on a full-width row pushes the label to the left edge and the
                // formatted total to the right edge.
                MeasurePolicy rowPolicy = RowPolicies
                        .measurePolicy(Arrangements.SPACE_BETWEEN, LayoutConstants.TOP, composer, 6);
                // The key hash and composition locals are read before the node starts, so they
                // describe the enclosing position they are stored for.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionToken rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier = ComposeFactory.materializeModifier(composer, fillWidth);
                
                // This opens the node group that endGroup(true) closes after the two texts.
                composer.startReusableNode();
                // inserting is true when this slot is composed for the first time, which creates a
                // node; otherwise the existing node is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(NodeSetter.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                
                NodeUpdater.set(NodeSetter.MEASURE_POLICY, composer, rowPolicy);
                NodeUpdater.set(NodeSetter.LOCALS, composer, rowLocals);
                NodeUpdater.set(NodeSetter.KEY_HASH, composer, Integer.valueOf(keyHash));
                NodeUpdater.flush(composer);
                NodeUpdater.set(NodeSetter.MODIFIER, composer, rowModifier);
                // Both texts use medium weight and bodySmall typography; they differ only in
                // content and in the changed-flag value passed.
                TextViews.text("Total",
                        null,
                        0L,
                        0L,
                        FontWeight.Companion.getMedium(),
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((TypeScale) composer
                                .consume(ThemeLocal.TYPOGRAPHY)).bodySmall,
                        composer,
                        1572870,
                        0,
                        131006);
                // The right-hand text is the full total from systemInfo, not the sum of the
                // clamped parts, although with valid input the two are equal.
                TextViews.text(ComponentBase.formatBytes(total),
                        null,
                        0L,
                        0L,
                        FontWeight.Companion.getMedium(),
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((TypeScale) composer
                                .consume(ThemeLocal.TYPOGRAPHY)).bodySmall,
                        composer,
                        1572864,
                        0,
                        131006);
                // Passing true closes the node group opened by startReusableNode.
                composer.endGroup(true);
            }
        } else {
            // When skipping, the output of the previous composition is kept unchanged.
            composer.skipToGroupEnd();
        }
        return unit;
    }
    
    private Object invokeLambda1(Composer composer, int changed) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.Modifier empty = androidx.compose.ui.Modifier.Companion;
        LiveMetrics liveMetrics = metrics;
        SystemInfo systemInfo = this.systemInfo;
        // The skip rule is the same one the memory body uses.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // This section needs only the metrics; systemInfo is optional and adds just the core
            // summary line.
            if (liveMetrics == null) {
                composer.startReplaceGroup(1376264765);
                DashboardSections.loadingIndicator(0, composer);
                composer.endGroup(false);
            } else {
                // An empty list still shows the summary and the total usage bar, but no grid.
                List cores = liveMetrics.cpuCores;
                composer.startReplaceGroup(1376331074);
                composer.endGroup(false);
                StringBuilder sb;
                // For example, 8 physical cores and 16 threads produce "8 physical cores · 16
                // threads"; without systemInfo this stays null and the line is omitted.
                String coreSummary = null;
                if (systemInfo != null) {
                    sb = new StringBuilder();
                    sb.append(systemInfo.physicalCores);
                    sb.append(" physical cores \u00b7 ");
                    sb.append(systemInfo.threads);
                    sb.append(" threads");
                    coreSummary = sb.toString();
                }
                if (coreSummary != null) {
                    // Present and absent summaries use different group keys, so toggling
                    // systemInfo swaps whole groups instead of reshuffling slots.
                    composer.startReplaceGroup(1376488523);
                    TextAppearance bodySmall = ((TypeScale) composer
                            .consume(ThemeLocal.TYPOGRAPHY)).bodySmall;
                    // The summary is drawn in the theme's muted text colour, with a spacer below
                    // it that belongs to the same group.
                    TextViews.text(coreSummary,
                            null,
                            ((Palette) composer.consume(ThemeLocal.COLORS)).mutedText,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bodySmall,
                            composer,
                            0,
                            0,
                            131066);
                    Spacers.spacer(composer, SizeModifiers.height(empty, 8.0F));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1376664386);
                    composer.endGroup(false);
                }
                DashboardSections.usageBar("Total usage", liveMetrics.cpuLoad, false, composer, 6, 4);
                if (!cores.isEmpty()) {
                    composer.startReplaceGroup(1376830825);
                    Spacers.spacer(composer, SizeModifiers.height(empty, 12.0F));
                    int rowHeight = 56;
                    // Rows are counted as two cores each, rounded up: 5 cores give (5 + 1) / 2 = 3
                    // rows and a grid height of 3 * 56 = 168.
                    int rowCount = (cores.size() + 1) / 2;
                    GridColumns columns = new GridColumns();
                    // The store-store fence orders the stores that construct the columns object
                    // before any later stores that could publish it.
                    VarHandle.storeStoreFence();
                    Modifier gridHeight = SizeModifiers
                            .height(empty, rowCount * rowHeight);
                    // The grid content lambda is rebuilt only when the metrics object changes or
                    // nothing has been remembered yet; otherwise the cached instance is passed
                    // again.
                    boolean metricsChanged = composer.changed(liveMetrics);
                    Object gridContent = composer.rememberedValue();
                    if (metricsChanged
                            || gridContent == StaticPolicies.EMPTY) {
                        // The new lambda captures the current metrics, and the fence below orders
                        // that store before the lambda is remembered.
                        MetricsLambda contentLambda = new MetricsLambda(14);
                        contentLambda.metrics = liveMetrics;
                        gridContent = contentLambda;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(gridContent);
                    }
                    // The grid receives a fixed height from the row count instead of measuring its
                    // content.
                    RectUtils.verticalGrid(columns,
                            gridHeight,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            (Function1) gridContent,
                            composer,
                            0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1377531394);
                    composer.endGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
