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
        switch (i) {
            default: {
                String title = (String) this.payload;
                List seriesList = this.items;
                Function1 formatter = this.scope;

                ContentScope contentScope = (ContentScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                contentScope.getClass();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier modifierR = ComposeFactory.padding(androidx.compose.ui.Modifier.Companion, 16.0f);
                    LayoutPolicy policy = ComposeBoxFactory.columnPolicy(Arrangements.TOP, LayoutConstants.START, composer2, 0);
                    int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionToken compositionTokenM = composer2.currentLocals();
                    Modifier modifierM = ComposeFactory.materialize(composer2, modifierR);
                    ComposeUiNode.Companion.getClass();

                    composer2.startReusableNode();
                    // Reuses the existing node on recomposition and creates one only while
                    // inserting.
                    if (!composer2.inserting) {
                        composer2.useNode();
                    } else {
                        composer2.createNode(NodeSetter.CONSTRUCTOR);
                    }
                    ComposeNodes.set(NodeSetter.MEASURE_POLICY, composer2, policy);
                    ComposeNodes.set(NodeSetter.LOCALS, composer2, compositionTokenM);
                    ComposeNodes.set(NodeSetter.KEY_HASH, composer2, Integer.valueOf(compoundKeyHash));
                    ComposeNodes.markUpdated(composer2);
                    ComposeNodes.set(NodeSetter.MODIFIER, composer2, modifierM);

                    Labels.text(title, null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer2.consume(ThemeLocal.TYPOGRAPHY)).titleStyle, composer2, 1572864, 0, 131006);
                    UiHelpers.spacer(composer2, SizeModifiers.height(androidx.compose.ui.Modifier.Companion, 12.0f));

                    // a graph needs at least one series with two points
                    boolean hasGraph = false;
                    // Stops at the first series with enough points.
                    for (Object series : seriesList) {
                        if (((NamedSeries) series).points.size() >= 2) {
                            hasGraph = true;
                            break;
                        }
                    }

                    if (!hasGraph) {
                        // Each branch has its own group key, so switching between the message and
                        // the graph does not reuse the other branch's slots.
                        composer2.startReplaceGroup(201358635);
                        Labels.text("Not enough data yet for a graph.", null, ((Palette) composer2.consume(ThemeLocal.COLORS)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer2.consume(ThemeLocal.TYPOGRAPHY)).bodyStyle, composer2, 6, 0, 131066);
                        composer2.end(false);
                        composer2.end(true);
                    } else {
                        composer2.startReplaceGroup(201114789);
                        ResourceChartsKt.lineChart(seriesList, formatter, null, composer2, 0, 4);
                        UiHelpers.spacer(composer2, SizeModifiers.height(androidx.compose.ui.Modifier.Companion, 12.0f));
                        for (Object series : seriesList) {
                            SeriesRows.seriesRow((NamedSeries) series, formatter, composer2, 8);
                        }
                        composer2.end(false);
                        composer2.end(true);
                    }
                }
                return unit;
            }
        }
    }
}
