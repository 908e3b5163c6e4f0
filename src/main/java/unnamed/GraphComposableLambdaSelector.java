/*
 * Builds a segmented button row with one button per (Host, label) pair in items, and marks as
 * selected the button whose host is the current one. Each button's click handler is remembered in
 * the composition and rebuilt only when its inputs change. Each button's shape depends on where it
 * sits in the row.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Id 0 of the R8-merged GraphComposableLambda, out of the build: a segmented host selector nothing uses. */
final class GraphComposableLambdaSelector {
    Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        int two = 2;
        switch (0) {
            case 0: {
                List items = this.items;
                Host host = (Host) this.payload;
                Function1 scope = this.scope;

                SegmentedRowScope rowScope = (SegmentedRowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                rowScope.getClass();
                // When neither the 2 bit nor the 4 bit of the incoming flags is set, the composer
                // is asked whether rowScope changed, which adds 4 if it did and 2 if not; an
                // incoming 0 with an unchanged scope gives 2.
                int flags = (intValue & 6) == 0 ? intValue | (composer.changed(rowScope) ? 4 : two) : intValue;
                if (!composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    composer.skipToGroupEnd();
                } else {
                    Iterator it = items.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index turns negative only after Int.MAX_VALUE items, and the loop then
                        // ends with an error.
                        if (index < 0) {
                            ComposeSupport.throwIndexOverflow();
                            throw null;
                        }

                        ValuePair entry = (ValuePair) next;
                        Host entryHost = (Host) entry.first;
                        String label = (String) entry.second;
                        // Hosts are compared by reference.
                        boolean selected = host == entryHost;
                        // Using | instead of || runs both changed checks on every pass, so the
                        // composer records both values each time.
                        boolean changed = composer.changed(scope) | composer.changedInt(entryHost.ordinal());
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == StaticPolicies.EMPTY) {
                            DispatchTask dispatchTask = new DispatchTask(25);
                            dispatchTask.first = scope;
                            dispatchTask.second = entryHost;
                            // The fence orders the stores into the task's fields before the task
                            // is published as the remembered value and handed out as the click
                            // handler.
                            VarHandle.storeStoreFence();
                            remembered = dispatchTask;
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;

                        int size = items.size();
                        androidx.compose.ui.graphics.Shape resolvedShape = ShapeResolver.resolve(ShapeKeys.item, composer);

                        resolvedShape.getClass();
                        CornerShape cornerShape = (CornerShape) resolvedShape;
                        androidx.compose.ui.graphics.Shape shape = cornerShape;
                        // A row with a single item keeps the resolved shape unchanged.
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
                        // Only the rowScope bits of flags (flags & 14) are passed on to the
                        // button.
                        ComposeNodes.segmentButton(rowScope, selected, onClick, shape, null, false, null, null, null, null, ComposableLambdaFactory.composableLambda(-1562986426, labelContent, composer), composer, flags & 14);
                        index = nextIndex;
                    }
                }
                return unit;
            }
        }
    }
}
