package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Adapter: the activity's menu-provider list (androidx.core MenuHostHelper's state). */
public final class ListenerGroup {
    public CopyOnWriteArrayList<Object> listeners;
    public final int kind;

    public ListenerGroup(int kind) {
        this.kind = kind;
    }
}
