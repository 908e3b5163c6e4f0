/*
 * Creates an io0 node holding source and, on update, writes the current source into an existing
 * io0; equality compares source by reference, while the hash uses source.hashCode().
 */
package unnamed;

final class ValueNodeElement extends dy0
{
    public sb0 source;

    @Override
    public final xx0 d() {
        final io0 node = new io0();
        node.s = this.source;
        return node;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ValueNodeElement && this.source == ((ValueNodeElement)o).source);
    }

    @Override
    public final void f(final xx0 xx0) {
        ((io0)xx0).s = this.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    public ValueNodeElement() {
    }
}
