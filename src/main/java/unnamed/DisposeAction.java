/*
 * Runs one teardown step chosen by kind on the single object in cursorState$delegate, whose type
 * must match that kind's cast. Kind 0 unregisters an activity-result launcher's key from its
 * registry and drops its pending results. Other kinds dismiss a dialog, detach a popup view from
 * its window manager, end an action mode, close a resource, reset holder fields, or clear the
 * secure flag on a window.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Window;
import android.view.WindowManager;

import app.nasmanager.R;

import java.util.LinkedHashMap;

public final class DisposeAction implements Action {

    public final int kind;

    public Object cursorState$delegate;

    public DisposeAction(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The launcher is null until initialized; that path skips all registry work and
                // ends in CoroutineChecks.m with a message.
                LauncherState launcherState = ((LauncherHolder) this.cursorState$delegate).a;
                if (launcherState != null) {
                    ResultRegistry resultRegistry = launcherState.q;
                    String key = launcherState.r;
                    key.getClass();
                    // The key's request code is looked up and removed from b, then its entry
                    // removed from a, but only when d does not list the key.
                    if (!resultRegistry.d.contains(key)) {
                        Integer requestCode = (Integer) resultRegistry.b.remove(key);
                        if (requestCode != null) {
                            resultRegistry.a.remove(requestCode);
                        }
                    }
                    resultRegistry.e.remove(key);
                    Bundle bundle = resultRegistry.g;
                    LinkedHashMap pendingResults = resultRegistry.f;
                    // Pending results are checked in both f and the bundle g, and each entry found
                    // is logged with its value before removal.
                    if (pendingResults.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + pendingResults.get(key));
                        pendingResults.remove(key);
                    }
                    if (bundle.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + ((s1) bundle.getParcelable(key, s1.class)));
                        bundle.remove(key);
                    }
                    // Both branches return; when a callback is still registered under the key,
                    // CoroutineChecks.k runs first.
                    if (resultRegistry.callbacks.get(key) != null) {
                        CoroutineChecks.k();
                        return;
                    }
                    return;
                }
                CoroutineChecks.m("Launcher has not been initialized");
                return;
            case 1:
                pz dialog = (pz) this.cursorState$delegate;
                dialog.dismiss();
                // The dialog is dismissed before f runs on its l field.
                dialog.l.f();
                return;
            case 2:
                lb1 popupView = (lb1) this.cursorState$delegate;
                popupView.f();
                // The lifecycle-owner tag is cleared before removeViewImmediate detaches the view
                // synchronously.
                popupView.setTag(R.id.view_tree_lifecycle_owner, null);
                popupView.t.removeViewImmediate(popupView);
                return;
            case 3:
                q9 toolbar = (q9) this.cursorState$delegate;
                xs1 callback = toolbar.e;
                // The dismiss handler runs before callback.a; the action mode is finished only if
                // present, then h is nulled, so a second run skips the finish.
                y1 dismissHandler = callback.h;
                if (dismissHandler != null) {
                    dismissHandler.a();
                }
                callback.a();
                ActionMode actionMode = toolbar.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                toolbar.h = null;
                return;
            case 4:
                // The value in c may be null, and close runs only when it is not.
                qf resource = (qf) ((rf) this.cursorState$delegate).c.getValue();
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
            case 5:
                ((h02) this.cursorState$delegate).m();
                return;
            case 6:
                ((oq0) this.cursorState$delegate).d = null;
                return;
            case 7:
                xq0 holder = (xq0) this.cursorState$delegate;
                m60 handle = holder.c;
                if (handle != null) {
                    // The handle's flag is cleared before the holder drops its reference, so a
                    // handle kept elsewhere still sees a as false.
                    handle.a = false;
                }
                holder.c = null;
                return;
            case 8:
                sq0 state = (sq0) this.cursorState$delegate;
                // f and d are updated before c is called, so c sees the new values.
                state.f = true;
                state.d = 0;
                state.c();
                return;
            default:
                // Every kind above 8 lands here and expects a Window or null.
                Window window = (Window) this.cursorState$delegate;
                if (window != null) {
                    // A null window is tolerated.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }
                return;
        }
    }
}
