/*
 * Copies the current selection to the clipboard, and collapses it when copyEnabled is set. The
 * text is read before the value changes, so collapsing cannot empty what is copied. Nothing is
 * copied when the selection is collapsed, when the text uses a password transformation, or when
 * the session has no clipboard.
 */
package unnamed

internal suspend fun clipboardCopyCoroutine(session: SelectionController, copyEnabled: Boolean) {
    var selectedText: StyledText? = null
    if (!TextRanges.isCollapsed(session.currentValue().selection)) {
        // Masked text is never copied.
        if (session.transformation is PasswordTransformation) {
            return
        }
        selectedText = SelectionTexts.selectedText(session.currentValue())
        if (copyEnabled) {
            // Collapse the selection to its end after copying.
            val end = TextRanges.max(session.currentValue().selection)
            session.onValueChange(
                SelectionController.createValue(
                    session.currentValue().text,
                    SharedUtils.textRange(end, end),
                ),
            )
            session.setHandleState(HandleState.None)
        }
    }
    if (selectedText != null) {
        val clipboard = session.clipboard
        // A non-null clipboard is cast to AndroidClipboard, so any other implementation throws
        // ClassCastException here.
        if (clipboard != null) {
            (clipboard as AndroidClipboard).host.clipboardManager()
                .setPrimaryClip(ClipEntries.toClipEntry(selectedText).clipData)
        }
    }
}
