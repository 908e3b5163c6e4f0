/*
 * Iterates a ViewGroup's children; unlike androidx.core's iterator, remove() is unsupported here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Adapter: androidx.core's iterator over a ViewGroup's children. */
public final class ViewIterator implements Iterator<View> {
    public ViewGroup parent;
    public final int kind;
    private int index;

    public ViewIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < parent.getChildCount();
    }

    @Override
    public View next() {
        View child = parent.getChildAt(index++);
        if (child == null) {
            throw new NoSuchElementException();
        }
        return child;
    }
}
