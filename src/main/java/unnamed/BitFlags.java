/*
 * Keeps a set of bit flags in an AtomicBits and sets bits with compare-and-set, so no lock is
 * needed.
 */
package unnamed;

public abstract class BitFlags implements ValueSlot {
    public final AtomicBits flags = new AtomicBits(0);

    public final boolean isBitSet(int i) {
        return (flags.get() & i) != 0;
    }

    /**
     * The method returns as soon as any bit of i is already set. Otherwise it retries the OR until
     * compareAndSet succeeds on an unchanged value.
     */
    public final void setBit(int i) {
        int x;
        do {
            x = flags.get();
            if ((x & i) != 0) {
                return;
            }
        } while (!flags.compareAndSet(x, i | x));
    }
}
