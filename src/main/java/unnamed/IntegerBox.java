/*
 * A mutable holder for one nullable Integer, which starts out null.
 */
package unnamed;

public final class IntegerBox {
    public Integer value;
}
