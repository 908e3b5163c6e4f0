/*
 * Drives drag-to-select in a text field through TextFieldState. onDragStart either starts a
 * selection at a press inside the text layout, storing it as pendingSelection, or places a
 * collapsed cursor at a press outside it; onDrag adds each delta to the start point and reapplies
 * the selection at the new position; onEnd and onCancel both finish through updateSelectionState,
 * which restores cursor and handle display. onDragStart must run first, since it sets dragStart,
 * dragDelta and the fields here that the later calls read.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TextSelectionGestures implements GestureListener {
    /**
     * Alignment policy passed to applySelection while dragging; reset to
     * StaticPolicies.startAlignment when the gesture ends.
     */
    public ThrowHelper cursorIcon;
    public TextFieldState state;
    /**
     * Selection produced by the most recent applySelection in this gesture, or null before the
     * first one.
     */
    public TextRange lastRange;
    /**
     * True only while a drag that began inside the layout has not yet produced a range differing
     * from pendingSelection.
     */
    public boolean startedSelection;

    public final void updateSelectionState() {
        TextFieldState textFieldState = this.state;
        textFieldState.setHandle(null);
        textFieldState.setDragPosition(null);
        this.cursorIcon = StaticPolicies.startAlignment;
        textFieldState.setSelectionActive(true);
        TextRange textRange = this.lastRange;
        // Prefers the range recorded during the drag over the edit state's own selection.
        boolean zIsCollapsed = TextRange.isCollapsed(textRange != null ? textRange.packedValue : textFieldState.getEditState().selection);
        textFieldState.setCursorKind(zIsCollapsed ? CursorKind.Cursor : CursorKind.Selection);
        SelectionHandlesState selectionHandlesState = textFieldState.handles;
        if (selectionHandlesState != null) {
            // Start and end handles show only for a non-collapsed range and the cursor handle only
            // for a collapsed one, each also gated by isHandleEnabled.
            selectionHandlesState.showStartHandle.setValue(Boolean.valueOf(!zIsCollapsed && SelectionUtils.isHandleEnabled(textFieldState, true)));
        }
        SelectionHandlesState selectionHandlesState2 = textFieldState.handles;
        if (selectionHandlesState2 != null) {
            selectionHandlesState2.showEndHandle.setValue(Boolean.valueOf(!zIsCollapsed && SelectionUtils.isHandleEnabled(textFieldState, false)));
        }
        SelectionHandlesState selectionHandlesState3 = textFieldState.handles;
        if (selectionHandlesState3 != null) {
            selectionHandlesState3.showCursorHandle.setValue(Boolean.valueOf(zIsCollapsed && SelectionUtils.isHandleEnabled(textFieldState, true)));
        }
        // The pending range is reported only when the gesture's selection never moved away from
        // it; pendingSelection is cleared either way.
        if (this.startedSelection) {
            textFieldState.notifyRange(textFieldState.pendingSelection);
        }
        textFieldState.pendingSelection = null;
    }

    @Override
    public final void onCancel() {
        updateSelectionState();
    }

    @Override
    public final void onDrag(long j) {
        long jApplySelection;
        int startOffset;
        TextFieldState textFieldState = this.state;
        // Drags are ignored while the field is inactive or its text is empty.
        if (textFieldState.isActive() && textFieldState.getEditState().buffer.text.length() != 0) {
            // Example: start (10, 20) with deltas (5, 0) then (3, -2) puts the drag position at
            // (18, 18).
            textFieldState.dragDelta = Offset.plus(textFieldState.dragDelta, j);
            SelectionHandlesState selectionHandlesState = textFieldState.handles;
            if (selectionHandlesState != null) {
                TextLayoutResult layout = selectionHandlesState.getLayout();
                if (layout != null) {
                    textFieldState.setDragPosition(Offset.of(Offset.plus(textFieldState.dragStart, textFieldState.dragDelta)));
                    select:
                    {
                        // With no pending selection and the pointer outside the layout, alignment
                        // depends on whether the start and current positions map to the same
                        // offset: the same offset uses startAlignment, different ones
                        // centerAlignment.
                        if (textFieldState.pendingSelection == null) {
                            Offset offset = textFieldState.getDragPosition();
                            offset.getClass();
                            if (!layout.containsOffset(offset.packedValue)) {
                                int iTransformOffset = textFieldState.offsetMapping.transformOffset(layout.getOffsetForPosition(textFieldState.dragStart, true));
                                OffsetMapping offsetMapping = textFieldState.offsetMapping;
                                Offset offset2 = textFieldState.getDragPosition();
                                offset2.getClass();
                                SelectionChange selectionChange = new SelectionChange();
                                selectionChange.kind = 9;
                                VarHandle.storeStoreFence();
                                jApplySelection = textFieldState.applySelection(textFieldState.getEditState(), offset2.packedValue, false, false, iTransformOffset == offsetMapping.transformOffset(layout.getOffsetForPosition(offset2.packedValue, true)) ? StaticPolicies.startAlignment : StaticPolicies.centerAlignment, true, selectionChange);
                                break select;
                            }
                        }
                        // Otherwise the anchor is the pending range's start, taken from its high
                        // 32 bits, or the offset under dragStart.
                        TextRange textRange = textFieldState.pendingSelection;
                        if (textRange != null) {
                            startOffset = (int) (textRange.packedValue >> 32);
                        } else {
                            startOffset = layout.getOffsetForPosition(textFieldState.dragStart, false);
                        }
                        Offset offset3 = textFieldState.getDragPosition();
                        offset3.getClass();
                        int offsetForPosition = layout.getOffsetForPosition(offset3.packedValue, false);
                        // Without a pending range, no movement off the start offset returns early,
                        // which also skips setSelectionActive(false).
                        if (textFieldState.pendingSelection != null || startOffset != offsetForPosition) {
                            TextEditState editState = textFieldState.getEditState();
                            Offset offset4 = textFieldState.getDragPosition();
                            offset4.getClass();
                            SelectionChange selectionChange2 = new SelectionChange();
                            selectionChange2.kind = 9;
                            VarHandle.storeStoreFence();
                            jApplySelection = textFieldState.applySelection(editState, offset4.packedValue, false, false, this.cursorIcon, true, selectionChange2);
                        } else {
                            return;
                        }
                    }
                    // Once the applied range differs from pendingSelection, startedSelection is
                    // cleared so the end of the gesture will not report it.
                    this.lastRange = TextRange.fromPacked(jApplySelection);
                    if (!TextRange.sameRange(jApplySelection, textFieldState.pendingSelection)) {
                        this.startedSelection = false;
                    }
                }
            }
            // Selection display stays inactive while dragging; updateSelectionState turns it back
            // on.
            textFieldState.setSelectionActive(false);
        }
    }

    @Override
    public final void onDragStart(long j, ThrowHelper cursorIcon) {
        TextFieldState textFieldState = this.state;
        // Starts only for an active field that is not already dragging a handle.
        if (textFieldState.isActive() && ((HandleType) textFieldState.draggingHandle.getValue()) == null) {
            HandleType handleType = HandleType.SelectionEnd;
            textFieldState.setHandle(handleType);
            textFieldState.anchorOffset = -1;
            this.startedSelection = true;
            this.lastRange = null;
            this.cursorIcon = cursorIcon;
            // The layout is refreshed before it is read for hit testing.
            textFieldState.updateLayout();
            SelectionHandlesState selectionHandlesState = textFieldState.handles;
            TextLayoutResult layout;
            if (selectionHandlesState != null && (layout = selectionHandlesState.getLayout()) != null && layout.containsOffset(j)) {
                // An empty field returns here with the handle set and startedSelection true, but
                // without resetting drag start, delta or cursor kind.
                if (textFieldState.getEditState().buffer.text.length() == 0) {
                    return;
                }
                textFieldState.setComposing(false);
                // The edit state is copied with an Unspecified selection before the press is
                // applied.
                TextEditState textEditState = TextEditState.copy$default(textFieldState.getEditState(), null, TextRange.Unspecified, 5);
                SelectionChange selectionChange = new SelectionChange();
                selectionChange.kind = 0;
                VarHandle.storeStoreFence();
                long jApplySelection = textFieldState.applySelection(textEditState, j, true, false, this.cursorIcon, true, selectionChange);
                // The result seeds both pendingSelection and lastRange.
                textFieldState.pendingSelection = TextRange.fromPacked(jApplySelection);
                this.lastRange = TextRange.fromPacked(jApplySelection);
            } else {
                // A press outside the layout moves a collapsed cursor to the mapped offset,
                // scrolls to 0, applies it directly and records it as restoredRange;
                // startedSelection false keeps the end of the gesture from reporting a range.
                SelectionHandlesState selectionHandlesState2 = textFieldState.handles;
                if (selectionHandlesState2 != null) {
                    TextLayoutResult layout2 = selectionHandlesState2.getLayout();
                    if (layout2 != null) {
                        int iTransformOffset = textFieldState.offsetMapping.transformOffset(layout2.getOffsetForPosition(j, true));
                        TextEditState textEditStateWithSelection = TextFieldState.withSelection(textFieldState.getEditState().buffer, CommonUtils.range(iTransformOffset, iTransformOffset));
                        textFieldState.setComposing(false);
                        ScrollTarget scrollTarget = textFieldState.scrollTarget;
                        if (scrollTarget != null) {
                            ((ScrollHandler) scrollTarget).scrollTo(0);
                        }
                        textFieldState.inputSession.apply(textEditStateWithSelection);
                        textFieldState.restoredRange = TextRange.fromPacked(textEditStateWithSelection.selection);
                    }
                }
                this.startedSelection = false;
            }
            // The cursor is hidden and the drag origin reset so onDrag measures from this press.
            textFieldState.setCursorKind(CursorKind.None);
            textFieldState.dragStart = j;
            textFieldState.setDragPosition(Offset.of(j));
            textFieldState.dragDelta = 0L;
        }
    }

    @Override
    public final void onEnd() {
        updateSelectionState();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStart() {
    }
}
