/*
 * Builds a CursorAnchorInfo for the input method from the current text value, offset mapping,
 * layout result and two rectangles, then sends it through the host's InputMethodManager.
 * updateCursorAnchorInfo does nothing unless the manager reports the view as active and all five
 * of those inputs are set, so callers must fill those fields first. The four visibility booleans
 * choose which optional parts are added: the insertion marker, composing-character bounds, editor
 * bounds and visible line bounds. updatePending is cleared only after a send.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {

    public AndroidViewHolder viewHost;

    public EditorSession editorSession;

    public boolean updatePending;

    public boolean updateAll;

    public Snapshot textFieldValue;

    public Clock offsetMapping;

    public Meta textLayoutResult;

    public Matrix transformMatrix;

    public boolean insertionMarkerVisible;

    public boolean composingTextVisible;

    public boolean editorBoundsVisible;

    public boolean visibleLinesVisible;

    /**
     * Serves as the visible region: the insertion marker and character boxes are tested against
     * it, and its top and bottom pick the visible lines.
     */
    public Rect2 cursorRect;

    /**
     * Its top-left corner is subtracted from the screen transform, and it is reported as both the
     * editor bounds and the handwriting bounds.
     */
    public Rect2 editorBounds;

    /**
     * Reused on every call and reset before it is filled.
     */
    public CursorAnchorInfo.Builder anchorInfoBuilder;

    /**
     * Scratch values that are written into transformMatrix on each update.
     */
    public float[] matrixValues;

    public Object pendingTag;

    public final void updateCursorAnchorInfo() {
        Matrix matrix = transformMatrix;
        float[] values = matrixValues;
        AndroidViewHolder host = viewHost;
        InputMethodManager manager = host.getInputMethodManager();
        View view = (View) host.view;
        if (manager.isActive(view) && textFieldValue != null && offsetMapping != null && textLayoutResult != null
                && cursorRect != null && editorBounds != null) {
            // Resets the values first so the transform is built fresh on each call.
            MatrixOps.reset(values);
            LayoutCoordinatesNode coordinates =
                    (LayoutCoordinatesNode) editorSession.fieldState.layoutCoordinates.getValue();
            if (coordinates != null) {
                // Detached coordinates are treated as absent, which leaves the reset values
                // without a screen transform.
                if (!coordinates.isAttached()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    coordinates.transformToScreen(values);
                }
            }
            // Shifts by the negated editor-bounds origin; with left 40 and top 100 the translation
            // is (-40, -100).
            MatrixOps.translate(values, -editorBounds.left, -editorBounds.top);
            MathUtils.setFrom(matrix, values);
            CursorAnchorInfo.Builder builder = anchorInfoBuilder;
            Snapshot value = textFieldValue;
            long selection = value.selection;
            Clock mapping = offsetMapping;
            Meta layout = textLayoutResult;
            ParagraphLayout paragraphs = layout.paragraphLayout;
            Rect2 cursor = cursorRect;
            float visibleBottom = cursor.bottom;
            float visibleTop = cursor.top;
            Rect2 bounds = editorBounds;
            boolean includeInsertionMarker = insertionMarkerVisible;
            boolean includeCharacterBounds = composingTextVisible;
            boolean includeEditorBounds = editorBoundsVisible;
            boolean includeLineBounds = visibleLinesVisible;
            builder.reset();
            builder.setMatrix(matrix);
            Comparisons composition = value.composition;
            // The selection is a packed long; min and max give the start and end whatever the
            // selection's direction.
            int selectionStart = Comparisons.getMin(selection);
            builder.setSelectionRange(selectionStart, Comparisons.getMax(selection));
            // A negative selection start means there is no marker to report.
            if (includeInsertionMarker && selectionStart >= 0) {
                // Text indices are in original offsets, but layout queries need transformed
                // offsets, so each index goes through the mapping.
                int offset = mapping.originalToTransformed(selectionStart);
                Rect2 markerRect = layout.getCursorRect(offset);
                // Clamps x into [0, width], where the width is the high 32 bits of layout.size; a
                // left edge of -2 becomes 0.
                float x = NumberUtils.clampFloat(markerRect.left, 0.0F, (int) (layout.size >> 32));
                boolean topVisible = RectUtils.containsInclusive(cursor, x, markerRect.top);
                boolean bottomVisible = RectUtils.containsInclusive(cursor, x, markerRect.bottom);
                boolean rtl = layout.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl;
                int flags;
                // Both ends inside gives only the visible flag, one end gives both flags, and
                // neither end gives only the invisible flag.
                if (!topVisible && !bottomVisible) {
                    flags = 0;
                } else {
                    flags = CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION;
                }
                if (!topVisible || !bottomVisible) {
                    flags |= CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION;
                }
                if (rtl) {
                    flags |= CursorAnchorInfo.FLAG_IS_RTL;
                }
                float markerTop = markerRect.top;
                float markerBottom = markerRect.bottom;
                // markerBottom is passed as both the baseline and the line bottom.
                builder.setInsertionMarkerLocation(x, markerTop, markerBottom, markerBottom, flags);
            }
            if (includeCharacterBounds) {
                // A missing composition yields -1 for both ends, which fails the check below, so
                // no composing text is added.
                int compositionStart = composition != null ? Comparisons.getMin(composition.packedValue) : -1;
                int compositionEnd = composition != null ? Comparisons.getMax(composition.packedValue) : -1;
                // An empty or reversed composition range is skipped.
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    builder.setComposingText(compositionStart,
                            value.annotatedString.text.subSequence(compositionStart, compositionEnd));
                    int transformedStart = mapping.originalToTransformed(compositionStart);
                    int transformedEnd = mapping.originalToTransformed(compositionEnd);
                    // four floats (left, top, right, bottom) per transformed character
                    float[] boxes = new float[(transformedEnd - transformedStart) * 4];
                    // Fills the boxes for the transformed range in a single call; the loop below
                    // reads them back per character.
                    paragraphs.fillBoundingBoxes(ResultKt.textRange(transformedStart, transformedEnd), boxes);
                    // Walks the original indices; each one maps to a transformed index whose four
                    // floats start at (transformed - transformedStart) * 4, so with a transformed
                    // start of 10, index 12 reads from 8.
                    for (int index = compositionStart; index < compositionEnd; index++) {
                        int transformed = mapping.originalToTransformed(index);
                        int boxOffset = (transformed - transformedStart) * 4;
                        float charLeft = boxes[boxOffset];
                        float charTop = boxes[boxOffset + 1];
                        float charRight = boxes[boxOffset + 2];
                        float charBottom = boxes[boxOffset + 3];
                        // visible when the character box overlaps the cursor rect
                        int flags = (cursor.left < charRight ? 1 : 0) & (charLeft < cursor.right ? 1 : 0)
                                & (visibleTop < charBottom ? 1 : 0) & (charTop < visibleBottom ? 1 : 0);
                        // The overlap result of 1 matches FLAG_HAS_VISIBLE_REGION; if either
                        // corner falls outside the cursor rect, the character is also marked as
                        // partly hidden.
                        if (!RectUtils.containsInclusive(cursor, charLeft, charTop)
                                || !RectUtils.containsInclusive(cursor, charRight, charBottom)) {
                            flags |= CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION;
                        }
                        if (layout.getBidiRunDirection(transformed) == ResolvedTextDirection.Rtl) {
                            flags |= CursorAnchorInfo.FLAG_IS_RTL;
                        }
                        // Bounds are reported against the original index, even though they were
                        // measured at the transformed one.
                        builder.addCharacterBounds(index, charLeft, charTop, charRight, charBottom, flags);
                    }
                }
            }
            if (includeEditorBounds) {
                builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(ResultKt.toRectF(bounds))
                        .setHandwritingBounds(ResultKt.toRectF(bounds)).build());
            }
            // An empty cursor rect adds no line bounds.
            if (includeLineBounds && !cursor.isEmpty()) {
                // Clamps to 0 so that a layout with no lines still gives a valid range for the
                // clamps below.
                int lastLine = paragraphs.lineCount - 1;
                if (lastLine < 0) {
                    lastLine = 0;
                }
                // Both ends are clamped into [0, lastLine]; with 5 lines and the bottom below the
                // text, endLine becomes 4.
                int line = NumberUtils.clampInt(paragraphs.getLineForVerticalPosition(visibleTop), 0, lastLine);
                int endLine = NumberUtils.clampInt(paragraphs.getLineForVerticalPosition(visibleBottom), 0, lastLine);
                if (line <= endLine) {
                    // Adds every line from the first to endLine inclusive.
                    while (true) {
                        builder.addVisibleLineBounds(layout.getLineLeft(line), paragraphs.getLineTop(line),
                                layout.getLineRight(line), paragraphs.getLineBottom(line));
                        if (line == endLine) {
                            break;
                        }
                        line++;
                    }
                }
            }
            CursorAnchorInfo info = builder.build();
            host.getInputMethodManager().updateCursorAnchorInfo(view, info);
            // Stays true when the manager is inactive or an input is missing, so the update
            // remains pending.
            updatePending = false;
        }
    }
}
