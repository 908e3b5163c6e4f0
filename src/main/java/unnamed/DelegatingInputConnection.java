/*
 * Forwards each input-connection call to delegate while one is set. Once it is gone, calls give a
 * fixed answer: false, 0 or null, or no action for void calls. closeConnection closes the
 * delegate, clears it and unregisters this wrapper from the registry, so every later call takes
 * the fallback path. getHandler and reportFullscreenMode never consult the delegate.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class DelegatingInputConnection implements InputConnectionWrapper {
    /**
     * Becomes null in closeConnection; every forwarding method checks it first.
     */
    public Connection delegate;
    /**
     * Used only by closeConnection, which needs it non-null whenever a delegate is set.
     */
    public InputRegistry registry;

    @Override
    public final boolean beginBatchEdit() {
        if (delegate != null) {
            return delegate.beginBatchEdit();
        }
        // False tells the caller no batch was started.
        return false;
    }

    @Override
    public final boolean clearMetaKeyStates(int states) {
        if (delegate != null) {
            return delegate.clearMetaKeyStates(states);
        }
        return false;
    }

    @Override
    public final void closeConnection() {
        // The outer check makes a second close a no-op, so the delegate is closed and the registry
        // told only once.
        if (delegate != null) {
            if (delegate != null) {
                delegate.closeConnection();
                // Cleared before unregistering, so any call made during unregister already finds
                // no delegate.
                delegate = null;
            }
            registry.unregister(this);
        }
    }

    @Override
    public final boolean commitCompletion(CompletionInfo text) {
        if (delegate != null) {
            return delegate.commitCompletion(text);
        }
        return false;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        if (delegate != null) {
            // Flags and options pass through unchanged; without a delegate nothing is committed.
            return delegate.commitContent(inputContentInfo, flags, opts);
        }
        return false;
    }

    @Override
    public final boolean commitCorrection(CorrectionInfo correctionInfo) {
        if (delegate != null) {
            return delegate.commitCorrection(correctionInfo);
        }
        return false;
    }

    @Override
    public final boolean commitText(CharSequence text, int newCursorPosition) {
        // newCursorPosition is passed as given, and the delegate interprets it.
        if (delegate != null) {
            return delegate.commitText(text, newCursorPosition);
        }
        return false;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Lengths here count UTF-16 chars; the next method counts code points, matching the two
        // platform variants.
        if (delegate != null) {
            return delegate.deleteSurroundingText(beforeLength, afterLength);
        }
        return false;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        if (delegate != null) {
            return delegate.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
        return false;
    }

    @Override
    public final boolean endBatchEdit() {
        if (delegate != null) {
            // The platform's endBatchEdit is forwarded to the delegate's finishBatchEdit.
            return delegate.finishBatchEdit();
        }
        return false;
    }

    @Override
    public final boolean finishComposingText() {
        if (delegate != null) {
            return delegate.finishComposingText();
        }
        return false;
    }

    @Override
    public final Handler getHandler() {
        // Always null, whether or not a delegate is set.
        return null;
    }

    @Override
    public final int getCursorCapsMode(int reqModes) {
        if (delegate != null) {
            return delegate.getCursorCapsMode(reqModes);
        }
        // Zero means no caps-mode flags once closed.
        return 0;
    }

    @Override
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        if (delegate != null) {
            return delegate.getExtractedText(request, flags);
        }
        // No extracted text is available once closed.
        return null;
    }

    @Override
    public final CharSequence getTextAfterCursor(int length, int flags) {
        if (delegate != null) {
            return delegate.getTextAfterCursor(length, flags);
        }
        // Both text queries around the cursor return null rather than an empty string once closed.
        return null;
    }

    @Override
    public final CharSequence getSelectedText(int flags) {
        if (delegate != null) {
            return delegate.getSelectedText(flags);
        }
        return null;
    }

    @Override
    public final CharSequence getTextBeforeCursor(int length, int flags) {
        if (delegate != null) {
            return delegate.getTextBeforeCursor(length, flags);
        }
        return null;
    }

    @Override
    public final boolean performContextMenuAction(int id) {
        if (delegate != null) {
            return delegate.performContextMenuAction(id);
        }
        return false;
    }

    @Override
    public final boolean performEditorAction(int editorAction) {
        if (delegate != null) {
            return delegate.performEditorAction(editorAction);
        }
        return false;
    }

    @Override
    public final boolean performPrivateCommand(String action, Bundle data) {
        if (delegate != null) {
            return delegate.performPrivateCommand(action, data);
        }
        return false;
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        if (delegate != null) {
            return delegate.previewHandwritingGesture(gesture, cancellationSignal);
        }
        // No preview happens without a delegate.
        return false;
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
        // Without a delegate, the consumer is never called here.
        if (delegate != null) {
            delegate.performHandwritingGesture(gesture, executor, consumer);
        }
    }

    @Override
    public final boolean reportFullscreenMode(boolean enabled) {
        // Always false; the delegate is not asked.
        return false;
    }

    @Override
    public final boolean requestCursorUpdates(int cursorUpdateMode) {
        if (delegate != null) {
            return delegate.requestCursorUpdates(cursorUpdateMode);
        }
        // False means cursor updates were not requested.
        return false;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        if (delegate != null) {
            return delegate.sendKeyEvent(event);
        }
        // Key events are dropped once closed.
        return false;
    }

    @Override
    public final boolean setComposingRegion(int start, int end) {
        if (delegate != null) {
            // Start and end reach the delegate unchecked.
            return delegate.setComposingRegion(start, end);
        }
        return false;
    }

    @Override
    public final boolean setComposingText(CharSequence text, int newCursorPosition) {
        if (delegate != null) {
            return delegate.setComposingText(text, newCursorPosition);
        }
        return false;
    }

    @Override
    public final boolean setSelection(int start, int end) {
        if (delegate != null) {
            return delegate.setSelection(start, end);
        }
        return false;
    }
}
