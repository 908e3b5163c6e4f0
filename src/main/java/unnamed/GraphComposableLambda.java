/*
 * Builds a padded card as a column layout node in a Compose composer: a semibold title and a
 * spacer, then either a muted notice or a line chart followed by one row per series. The three
 * public fields carry the captured state and must be set before invoke runs, because invoke casts
 * payload to String, items to a list of NamedSeries and scope to the value formatter. invoke takes
 * the receiver scope, the composer and an Integer of change flags, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One class serves two composables. Id 0 draws a segmented host selector, and any other id draws a
 * titled graph card. The fields hold the values that block captured. Only the graph card is used
 * (a disk's charts); id 0's body is in GraphComposableLambdaSelector.java, out of the build.
 */
public final class GraphComposableLambda implements Function3 {
    public final int switchId;

    public Object payload;
    public List items;
    public Function1 scope;

    public GraphComposableLambda(int id) {
        this.switchId = id;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        int i = this.switchId;
        Unit unit = Unit.INSTANCE;
        // The switch has only a default case, so every switchId value, 0 included, takes this
        // graph-card path.
        switch (i) {
            default: {
                String title = (String) this.payload;
                List seriesList = this.items;
                Function1 formatter = this.scope;

                ContentScope contentScope = (ContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                contentScope.getClass();
                // Bit 0, and whether bits 0 and 4 are other than just bit 4, decide whether this
                // group runs: flags 16 passes false, while 17 or 0 passes true. When the composer
                // declines, the card is skipped to its group end and nothing below is emitted.
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padded = ComposeFactory.padding(androidx.compose.ui.Modifier.Companion, 16.0f);
                    LayoutPolicy policy = ComposeBoxFactory.columnPolicy(Arrangements.TOP, LayoutConstants.START, composer, 0);
                    int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionToken locals = composer.currentLocals();
                    Modifier materialized = ComposeFactory.materialize(composer, padded);
                    ComposeUiNode.Companion.getClass();

                    // Starts the node group that end(true) closes in each branch. An existing node
                    // is reused unless the composer is inserting, in which case a fresh one is
                    // built from the constructor.
                    composer.startReusableNode();
                    if (!composer.inserting) {
                        composer.useNode();
                    } else {
                        composer.createNode(NodeSetter.CONSTRUCTOR);
                    }
                    ComposeNodes.set(NodeSetter.MEASURE_POLICY, composer, policy);
                    ComposeNodes.set(NodeSetter.LOCALS, composer, locals);
                    ComposeNodes.set(NodeSetter.KEY_HASH, composer, Integer.valueOf(compoundKeyHash));
                    ComposeNodes.markUpdated(composer);
                    ComposeNodes.set(NodeSetter.MODIFIER, composer, materialized);

                    Labels.text(title, null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).titleStyle, composer, 1572864, 0, 131006);
                    UiHelpers.spacer(composer, SizeModifiers.height(androidx.compose.ui.Modifier.Companion, 12.0f));

                    // a graph needs at least one series with two points
                    boolean hasGraph = false;
                    // The loop stops at the first qualifying series. An empty list leaves hasGraph
                    // false and shows the notice.
                    for (Object series : seriesList) {
                        if (((NamedSeries) series).points.size() >= 2) {
                            hasGraph = true;
                            break;
                        }
                    }

                    if (!hasGraph) {
                        // The two branches open replace groups under different keys, so the notice
                        // and the chart stay in separate groups.
                        composer.startReplaceGroup(201358635);
                        Labels.text("Not enough data yet for a graph.", null, ((Palette) composer.consume(ThemeLocal.COLORS)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(ThemeLocal.TYPOGRAPHY)).bodyStyle, composer, 6, 0, 131066);
                        // end(false) closes the replace group and end(true) closes the node opened
                        // above, so each branch must close both in this order.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.startReplaceGroup(201114789);
                        ResourceChartsKt.lineChart(seriesList, formatter, null, composer, 0, 4);
                        UiHelpers.spacer(composer, SizeModifiers.height(androidx.compose.ui.Modifier.Companion, 12.0f));
                        // Rows are drawn for every series, including those with fewer than two
                        // points, because this loop does not filter them.
                        for (Object series : seriesList) {
                            SeriesRows.seriesRow((NamedSeries) series, formatter, composer, 8);
                        }
                        composer.end(false);
                        composer.end(true);
                    }
                }
                return unit;
            }
        }
    }
}
