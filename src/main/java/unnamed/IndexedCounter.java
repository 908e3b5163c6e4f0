/*
 * Extends ScrollBase with one mutable integer count field and no behaviour.
 */
package unnamed;

public final class IndexedCounter extends ScrollBase {
    public int count;
}
