/*
 * Wraps an nb0 so that a(u81) simply calls it with the argument; two holders are equal when bl0.n
 * says their functions are, and the hash is the function's own hash.
 */
package unnamed;

public final class ComputedValueHolder implements c82
{
    public final nb0 compute;
    
    public ComputedValueHolder(final nb0 compute) {
        this.compute = compute;
    }
    
    @Override
    public final Object a(final u81 u81) {
        return this.compute.h(u81);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ComputedValueHolder && bl0.n(this.compute, ((ComputedValueHolder)o).compute));
    }
    
    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }
    
    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
