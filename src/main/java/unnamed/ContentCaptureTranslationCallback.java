/*
 * Drives Android view translation for a view that hosts content capture: each callback sets the
 * manager's translation status, then walks every occupied entry of the manager's job map and runs
 * a translation action from that entry's semantics. onClearTranslation runs the clear action on
 * every entry whose translation flag is present; onHideTranslation toggles entries flagged true to
 * false; onShowTranslation toggles entries flagged false to true. The map is scanned as groups of
 * eight one-byte control slots packed into longs, with keys at the matching indices. Every path
 * returns true, whatever the actions report.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

import kotlin.jvm.functions.Function1;

public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
    /**
     * The callback holds no state, so this single shared instance can serve every view.
     */
    public static final ContentCaptureTranslationCallback INSTANCE = new ContentCaptureTranslationCallback();

    @Override
    public final boolean onClearTranslation(View view) {
        // Fails with NullPointerException on a null view; the cast below needs the view to
        // implement ContentCaptureHost, or it throws ClassCastException.
        view.getClass();
        TranslationManager contentCaptureManager = ((ContentCaptureHost) view).getContentCaptureManager$ui();
        contentCaptureManager.getClass();
        // The status is set before the scan, so it changes even when the map has no entries.
        contentCaptureManager.status = TranslationStatus.SHOW_ORIGINAL;
        JobMap jobMap = contentCaptureManager.getJobMap();
        Object[] keys = jobMap.keys;
        long[] control = jobMap.control;
        // The last control word is never visited; arrays of length 0 or 1 give a negative value
        // and return at once.
        int lastGroup = control.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int group = 0;
        // Walk the control words; each byte below 0x80 marks an occupied slot.
        while (true) {
            long word = control[group];
            // For each byte, (~word << 7) & word keeps bit 7 only when bit 7 is set and bit 0 is
            // clear; a word whose eight bytes all match that, such as all 0x80, is skipped without
            // a slot scan.
            if (((((~word) << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                // Eight slots for every group before the last, seven for the last: group <
                // lastGroup makes ~(group - lastGroup) non-negative so the shift gives 0, while
                // group == lastGroup gives ~0 = -1 and the shift gives 1.
                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                int slot = 0;
                while (slot < slotCount) {
                    // Only the low byte is tested; the shift below brings the next slot's control
                    // byte down each round.
                    if ((word & 255) < 128) {
                        // Slot i of group g keeps its key at g * 8 + i; each key is a Slot whose
                        // owner's scope node carries the semantics to act on.
                        SemanticsConfig semanticsConfig = ((Slot) keys[(group << 3) + slot]).owner.scope.node;
                        Object action = null;
                        Object translationFlag = semanticsConfig.get(SemanticsKeys.TRANSLATION_FLAG);
                        if (translationFlag == null) {
                            translationFlag = null;
                        }
                        // Any non-null flag qualifies here, true or false; entries with no flag
                        // are left alone.
                        if (translationFlag != null) {
                            Object actionValue = semanticsConfig.get(SemanticsActions.CLEAR_TRANSLATION);
                            if (actionValue != null) {
                                action = actionValue;
                            }
                            SemanticsAction semanticsAction = (SemanticsAction) action;
                            if (semanticsAction != null) {
                                Producer producer = (Producer) semanticsAction.action;
                                if (producer != null) {
                                    Boolean handled = (Boolean) producer.provide();
                                }
                            }
                        }
                    }
                    word >>= 8;
                    slot++;
                }
                // Only the last group has fewer than eight slots, so this ends the walk after it.
                if (slotCount != 8) {
                    return true;
                }
            }
            // Reached after a skipped or full group; the walk stops once lastGroup has been
            // handled.
            if (group == lastGroup) {
                return true;
            }
            group++;
        }
    }

    @Override
    public final boolean onHideTranslation(View view) {
        view.getClass();
        TranslationManager contentCaptureManager = ((ContentCaptureHost) view).getContentCaptureManager$ui();
        contentCaptureManager.getClass();
        // Hiding sets the same SHOW_ORIGINAL status as clearing; only the action chosen differs.
        contentCaptureManager.status = TranslationStatus.SHOW_ORIGINAL;
        JobMap jobMap = contentCaptureManager.getJobMap();
        Object[] keys = jobMap.keys;
        long[] control = jobMap.control;
        int lastGroup = control.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int group = 0;
        // Walk the control words; each byte below 0x80 marks an occupied slot.
        while (true) {
            long word = control[group];
            if (((((~word) << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                int slot = 0;
                while (slot < slotCount) {
                    if ((word & 255) < 128) {
                        SemanticsConfig semanticsConfig = ((Slot) keys[(group << 3) + slot]).owner.scope.node;
                        Object action = null;
                        Object translationFlag = semanticsConfig.get(SemanticsKeys.TRANSLATION_FLAG);
                        if (translationFlag == null) {
                            translationFlag = null;
                        }
                        // Only entries currently flagged true are toggled, and they receive false;
                        // false or missing flags are skipped.
                        if (Intrinsics.areEqual(translationFlag, true)) {
                            Object actionValue = semanticsConfig.get(SemanticsActions.TOGGLE_TRANSLATION);
                            if (actionValue != null) {
                                action = actionValue;
                            }
                            SemanticsAction semanticsAction = (SemanticsAction) action;
                            if (semanticsAction != null) {
                                Function1 transform = (Function1) semanticsAction.action;
                                if (transform != null) {
                                    Boolean handled = (Boolean) transform.apply(false);
                                }
                            }
                        }
                    }
                    word >>= 8;
                    slot++;
                }
                if (slotCount != 8) {
                    return true;
                }
            }
            if (group == lastGroup) {
                return true;
            }
            group++;
        }
    }

    @Override
    public final boolean onShowTranslation(View view) {
        view.getClass();
        TranslationManager contentCaptureManager = ((ContentCaptureHost) view).getContentCaptureManager$ui();
        contentCaptureManager.getClass();
        // Showing is the one callback that sets SHOW_TRANSLATED.
        contentCaptureManager.status = TranslationStatus.SHOW_TRANSLATED;
        JobMap jobMap = contentCaptureManager.getJobMap();
        Object[] keys = jobMap.keys;
        long[] control = jobMap.control;
        int lastGroup = control.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int group = 0;
        // Walk the control words; each byte below 0x80 marks an occupied slot.
        while (true) {
            long word = control[group];
            if (((((~word) << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                int slot = 0;
                while (slot < slotCount) {
                    if ((word & 255) < 128) {
                        SemanticsConfig semanticsConfig = ((Slot) keys[(group << 3) + slot]).owner.scope.node;
                        Object action = null;
                        Object translationFlag = semanticsConfig.get(SemanticsKeys.TRANSLATION_FLAG);
                        if (translationFlag == null) {
                            translationFlag = null;
                        }
                        // Only entries flagged false are toggled, and they receive true, the
                        // mirror of onHideTranslation.
                        if (Intrinsics.areEqual(translationFlag, false)) {
                            Object actionValue = semanticsConfig.get(SemanticsActions.TOGGLE_TRANSLATION);
                            if (actionValue != null) {
                                action = actionValue;
                            }
                            SemanticsAction semanticsAction = (SemanticsAction) action;
                            if (semanticsAction != null) {
                                Function1 transform = (Function1) semanticsAction.action;
                                if (transform != null) {
                                    Boolean handled = (Boolean) transform.apply(true);
                                }
                            }
                        }
                    }
                    word >>= 8;
                    slot++;
                }
                if (slotCount != 8) {
                    return true;
                }
            }
            if (group == lastGroup) {
                return true;
            }
            group++;
        }
    }
}
