/*
 * Base for immutable lists whose changing operations return a new list instead of altering this
 * one; membership, iteration and subList are derived from indexOf and listIterator(int), while
 * builder() backs bulk additions.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends ListBase {
    @Override
    public final boolean contains(Object obj) {
        // Membership relies entirely on indexOf returning -1 when the element is absent.
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially; otherwise every element must pass contains,
        // stopping at the first miss.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public abstract ImmutableListBase insertAt(int i9, Object obj);

    public abstract ImmutableListBase plusCollection(ImmutableCollectionView immutableCollectionView);

    public abstract ImmutableListBase plusElement(Object obj);

    public abstract ImmutableListBase removeAt(int i9);

    public abstract ImmutableListBase setAt(int i9, Object obj);

    public abstract ListBuilder builder();

    public ImmutableListBase withAll(Collection collection) {
        // Adds every element through a builder and returns the built list; subclasses may override
        // this with their own path.
        ListBuilder listBuilderBuilder = builder();
        listBuilderBuilder.addAll(collection);
        return listBuilderBuilder.build();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The bounds are passed to SubList as given.
        return new SubList(this, fromIndex, toIndex);
    }

    public ImmutableListBase() {
        super(0);
    }
}
