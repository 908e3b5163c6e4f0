package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves two composables. Id 0 draws a segmented host selector, and any other id draws a
 * titled graph card. The fields hold the values that block captured.
 */
public final class GraphComposableLambda implements Function3 {
    public final int switchId;

    public Object payload;
    public List items;
    public Transform scope;

    public GraphComposableLambda(int id) {
        this.switchId = id;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        int i = this.switchId;
        Unit unit = Unit.INSTANCE;
        int two = 2;
        switch (i) {
            case 0: {
                List items = this.items;
                Host host = (Host) this.payload;
                Transform scope = this.scope;

                SegmentedRowScope rowScope = (SegmentedRowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                rowScope.getClass();
                // The bits under mask 6 carry the row scope's change state. When the caller left
                // them unset they are computed here: 4 if changed, else 2.
                int flags = (intValue & 6) == 0 ? intValue | (composer.changed(rowScope) ? 4 : two) : intValue;
                if (!composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    composer.skipToGroupEnd();
                } else {
                    Iterator it = items.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // Index goes negative only after more than Integer.MAX_VALUE items.
                        if (index < 0) {
                            ComposeSupport.throwIndexOverflow();
                            throw null;
                        }

                        ValuePair entry = (ValuePair) next;
                        Host entryHost = (Host) entry.first;
                        String label = (String) entry.second;
                        boolean selected = host == entryHost;
                        // The click callback is rebuilt only when the scope or the entry's host
                        // changes, or nothing is remembered yet, so it stays the same object
                        // across recompositions.
                        boolean changed = composer.changed(scope) | composer.changedInt(entryHost.ordinal());
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == SlotMarkers.empty) {
                            DispatchTask dispatchTask = new DispatchTask(25);
                            dispatchTask.first = scope;
                            dispatchTask.second = entryHost;
                            VarHandle.storeStoreFence();
                            remembered = dispatchTask;
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;

                        int size = items.size();
                        ItemShape resolvedShape = IconResolver.resolve(ShapeKeys.item, composer);

                        resolvedShape.getClass();
                        CornerShape cornerShape = (CornerShape) resolvedShape;
                        ItemShape shape = cornerShape;
                        // A lone item keeps the full shape. With 3 items, index 0 and index 2 get
                        // the end shapes and index 1 gets a rectangle. The pre-decrement turns
                        // size into the last index; size is not read afterwards.
                        if (size != 1) {
                            // first and last items adjust two corners each, inner items use a plain shape
                            if (index == 0) {
                                shape = CornerShape.copy(cornerShape, null, CornerSizes.none, CornerSizes.none, null, 9);
                            } else if (index == --size) {
                                shape = CornerShape.copy(cornerShape, CornerSizes.none, null, null, CornerSizes.none, 6);
                            } else {
                                shape = MathUtils.rectangle;
                            }
                        }

                        LabelContent labelContent = new LabelContent(3);
                        labelContent.text = label;
                        VarHandle.storeStoreFence();
                        // flags & 14 forwards the row scope's change bits to the button.
                        ComposeNodes.segmentButton(rowScope, selected, onClick, shape, null, false, null, null, null, null, ComposableLambdaFactory.composableLambda(-1562986426, labelContent, composer), composer, flags & 14);
                        index = nextIndex;
                    }
                }
                return unit;
            }
            default: {
                String title = (String) this.payload;
                List seriesList = this.items;
                Transform scope2 = this.scope;

                ContentScope contentScope = (ContentScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                contentScope.getClass();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier modifierR = ComposeFactory.padding(ThemeColors.base, 16.0f);
                    LayoutPolicy policy = ComposeBoxFactory.columnPolicy(ComponentBase.top, ComposeTokens.start, composer2, 0);
                    int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionToken compositionTokenM = composer2.currentLocals();
                    Modifier modifierM = ComposeFactory.materialize(composer2, modifierR);
                    ComposeBadgeDefaults.instance.getClass();

                    composer2.startReusableNode();
                    // Reuses the existing node on recomposition and creates one only while
                    // inserting.
                    if (!composer2.inserting) {
                        composer2.useNode();
                    } else {
                        composer2.createNode(ComposeSkipper.factory);
                    }
                    ComposeNodes.set(ComposeTokens.setMeasurePolicy, composer2, policy);
                    ComposeNodes.set(ComposeTokens.setLocals, composer2, compositionTokenM);
                    ComposeNodes.set(ComposeTokens.setCompositeKeyHash, composer2, Integer.valueOf(compoundKeyHash));
                    ComposeNodes.markUpdated(composer2);
                    ComposeNodes.set(ComposeTokens.setModifier, composer2, modifierM);

                    Labels.text(title, null, 0L, 0L, FontWeight.titleWeight, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer2.consume(TypeScaleLocals.current)).titleStyle, composer2, 1572864, 0, 131006);
                    UiHelpers.spacer(composer2, Sizing.height(ThemeColors.base, 12.0f));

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
                        Labels.text("Not enough data yet for a graph.", null, ((ColorPalette) composer2.consume(ColorPaletteLocals.current)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer2.consume(TypeScaleLocals.current)).bodyStyle, composer2, 6, 0, 131066);
                        composer2.end(false);
                        composer2.end(true);
                    } else {
                        composer2.startReplaceGroup(201114789);
                        ResourceChartsKt.graph(seriesList, scope2, null, composer2, 0, 4);
                        UiHelpers.spacer(composer2, Sizing.height(ThemeColors.base, 12.0f));
                        for (Object series : seriesList) {
                            SeriesRows.seriesRow((NamedSeries) series, scope2, composer2, 8);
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
