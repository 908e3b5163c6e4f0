/*
 * Maps int keys to objects using two parallel arrays kept sorted by key; size counts the used
 * leading slots. put finds the key by binary search, then either overwrites the value, reuses a
 * DELETED slot at the insertion point, or grows the arrays and shifts the tail right to insert.
 * toString walks the used slots in key order, and clone copies both arrays so that the copy and
 * the original can be changed independently.
 */
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
    public int[] keys;
    public Object[] values;
    public int size;

    // Smallest (1 << n) - 12 that can hold the given size, or the size itself if none fits.
    private static int baseTypeSparseObjectArrayKeysIndex(int size) {
        int i;
        for(i = 4; i < 32; ++i) {
            if (size <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }

        return size;
    }

    public SparseObjectArray() {
        // 40 rounds up to 52, the first (1 << i) - 12 at or above it, and 52 / 4 gives 13 initial
        // slots.
        int capacity = baseTypeSparseObjectArrayKeysIndex(40) / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    @Override
    public SparseObjectArray clone() {
        try {
            SparseObjectArray copy = (SparseObjectArray)super.clone();
            copy.keys = (int[])this.keys.clone();
            copy.values = (Object[])this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, super.clone does not throw here; the catch
            // only satisfies the checked-exception rule.
            throw SparseObjectArray.<RuntimeException>sneakyThrow(e);
        }
    }

    public void put(int key, Object value) {
        int size = this.size;
        // A negative result is decoded with ~ into the insertion point that keeps keys sorted.
        int i = Registry.binarySearch(this.keys, size, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            i = ~i;
            // A deleted slot exactly at the insertion point can take the new key in place, because
            // keys stay sorted without any shifting and size stays the same.
            if (i < size && this.values[i] == Sentinels.DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
            } else {
                if (size >= this.keys.length) {
                    // Growth example: a full 13-slot array gives (13 + 1) * 4 = 56, which rounds
                    // up to 116, so the arrays grow to 29 slots.
                    int s = baseTypeSparseObjectArrayKeysIndex((size + 1) * 4);
                    this.keys = Arrays.copyOf(this.keys, s / 4);
                    this.values = Arrays.copyOf(this.values, s / 4);
                }

                // This moves entries from i through size - 1 one place right to open slot i;
                // appending at the end needs no move.
                if (this.size - i != 0) {
                    ArraysKt.copyInto(this.keys, this.keys, i + 1, i, this.size);
                    ArraysKt.copyInto((Object[])this.values, (Object[])this.values, i + 1, i, this.size);
                }

                this.keys[i] = key;
                this.values[i] = value;
                ++this.size;
            }
        }
    }

    public Object valueAt(int index) {
        // Only indexes at or past the array length throw; any smaller index is read directly.
        if (index >= this.values.length) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            return this.values[index];
        }
    }

    @Override
    public String toString() {
        if (this.size <= 0) {
            return "{}";
        } else {
            // The buffer is presized at 28 characters per entry to limit regrowth.
            StringBuilder sb = new StringBuilder(this.size * 28);
            sb.append('{');

            for(int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    sb.append(", ");
                }

                sb.append(this.keys[i]);
                sb.append('=');
                Object value = this.valueAt(i);
                // A value that is this array itself prints as a placeholder, which stops toString
                // recursing into itself.
                if (value != this) {
                    sb.append(value);
                } else {
                    sb.append("(this Map)");
                }
            }

            sb.append('}');
            return sb.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
