/*
 * Reports autofill focus moves to the platform. When the tracked node changes, the old node's
 * autofillable layout is reported as exited and the new one's as entered, together with its
 * rectangle read from the bounds table. Both notifications go through the host's autofill manager,
 * keyed by this view and the node id.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillVisibilityObserver extends ViewBase implements RangeUpdater {
    public AndroidViewHolder host;
    public Tracker tracker;
    public ViewKey view;
    public BoundsTable boundsTable;
    public String label;
    public Rect bounds;
    public AutofillId autofillId;
    public ClipState clipState;
    public boolean enabled;

    @Override
    public final void update(NodeRef oldNode, NodeRef newNode) {
        ViewKey view = this.view;
        AndroidViewHolder host = this.host;
        // Either node may be null, so the exit and entry halves run independently, and the exit is
        // always sent before the entry.
        if (oldNode != null) {
            ComposeSkipper node = Registry.findNode(oldNode);
            if (node != null) {
                Layout layout = node.getLayout();
                if (layout != null && Objects2.isAutofillable(layout)) {
                    int id = node.id;
                    host.getAutofillManager().notifyViewExited(view, id);
                }
            }
        }
        if (newNode != null) {
            ComposeSkipper node = Registry.findNode(newNode);
            if (node != null) {
                Layout layout = node.getLayout();
                if (layout != null && Objects2.isAutofillable(layout)) {
                    int id = node.id;
                    BoundsTable table = this.boundsTable;
                    ComposeSkipper node1 = (ComposeSkipper) table.map.get(id);
                    // No enter event is sent when the id is missing from the table or its entry
                    // has kind -4.
                    if (node1 != null && node1.kind != -4) {
                        BoundsStore store = table.store;
                        int index = table.indexOf(node1);
                        // The rectangle comes from two consecutive longs at the node's index: left
                        // and top in the first, right and bottom in the second, matching Rect's
                        // constructor order.
                        long[] bounds = (long[]) store.values;
                        long first = bounds[index];
                        long second = bounds[index + 1];
                        // Each long packs two ints: high 32 bits and low 32 bits.
                        Rect rect = new Rect((int) (first >> 32), (int) first, (int) (second >> 32), (int) second);
                        host.getAutofillManager().notifyViewEntered(view, id, rect);
                    }
                }
            }
        }
    }
}
