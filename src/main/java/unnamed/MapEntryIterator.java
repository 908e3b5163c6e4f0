/*
 * Iterates the entries of a map reached through Callback, yielding keys, values or entry objects
 * depending on kind. It keeps one entry of look-ahead: advance moves nextEntry into previousEntry
 * and pulls the following entry from the underlying iterator, so hasNext only tests nextEntry and
 * remove acts on previousEntry. Removal is checked against the map's modification count.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, MutableIterator {
    public final Callback map;
    /**
     * Captured at construction and refreshed after each remove made through this iterator; any
     * other change to the map's count makes remove throw ConcurrentModificationException.
     */
    public int expectedModCount;
    public final Iterator entryIterator;
    public Map.Entry nextEntry;
    public Map.Entry previousEntry;
    /**
     * 1 yields keys, 0 yields SnapshotMapEntry objects, and any other value yields values.
     */
    public final int kind;

    public MapEntryIterator(Callback map, Iterator entryIterator, int kind) {
        this.kind = kind;
        this.map = map;
        this.entryIterator = entryIterator;
        this.expectedModCount = map.getReadableRecord().modification;
        // Primes nextEntry so that hasNext is correct before the first next; previousEntry starts
        // out null.
        advance();
    }

    public final void advance() {
        Map.Entry entry = this.nextEntry;
        this.previousEntry = entry;
        this.nextEntry = this.entryIterator.hasNext() ? (Map.Entry) this.entryIterator.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        // next does not check the modification count; only remove does.
        switch (this.kind) {
            case 1:
                Map.Entry entry = this.nextEntry;
                if (entry != null) {
                    advance();
                    return entry.getKey();
                } else {
                    throw new IllegalStateException();
                }

            default:
                Map.Entry entry2 = this.nextEntry;
                if (entry2 != null) {
                    advance();
                    return entry2.getValue();
                } else {
                    throw new IllegalStateException();
                }

            case 0:
                // Advances first, so previousEntry now holds the entry being returned; when the
                // iterator is exhausted it becomes null and the call throws.
                advance();
                final Map.Entry previousEntry = this.previousEntry;
                if (previousEntry == null) {
                    throw new IllegalStateException();
                } else {
                    // The entry captures the key and value at this moment, plus a reference back
                    // to this iterator.
                    SnapshotMapEntry snapshotMapEntry = new SnapshotMapEntry();
                    snapshotMapEntry.map = this;
                    snapshotMapEntry.key = previousEntry.getKey();
                    Map.Entry current = this.previousEntry;
                    snapshotMapEntry.value = current.getValue();
                    // Orders the field writes above before the entry is handed to the caller.
                    VarHandle.storeStoreFence();
                    return snapshotMapEntry;
                }
        }
    }

    @Override
    public final void remove() {
        Callback map = this.map;
        if (map.getReadableRecord().modification == this.expectedModCount) {
            Map.Entry previousEntry = this.previousEntry;
            if (previousEntry != null) {
                map.remove(previousEntry.getKey());
                // Cleared so that a second remove without a next throws IllegalStateException.
                this.previousEntry = null;
                // Takes in this iterator's own change so that later removes still pass the check.
                this.expectedModCount = map.getReadableRecord().modification;
            } else {
                throw new IllegalStateException();
            }
        } else {
            throw new ConcurrentModificationException();
        }
    }
}
