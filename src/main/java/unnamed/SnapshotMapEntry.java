/*
 * A map entry whose setValue writes through to the map behind its owning iterator. Afterwards it
 * resynchronises the iterator's expected modification count, so iteration can continue after the
 * entry's own write.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class SnapshotMapEntry implements Map.Entry, MutableEntry {
    public MapEntryIterator map;
    public Object key;
    public Object value;

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object obj) {
        MapEntryIterator mapEntryIterator = this.map;
        Callback callback = mapEntryIterator.map;
        // Throws if the map changed by any means other than this iterator since the iterator last
        // synchronised.
        if (callback.currentRecord().modCount != mapEntryIterator.expectedModCount) {
            throw new ConcurrentModificationException();
        }

        Object obj2 = this.value;
        callback.put(this.key, obj);
        // Refreshing the count after put stops this entry's own write from tripping the check on
        // the iterator's next step.
        mapEntryIterator.expectedModCount = callback.currentRecord().modCount;
        value = obj;
        return obj2;
    }
}
