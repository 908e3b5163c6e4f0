/*
 * Wraps a Throwable with a handled flag that is kept as a volatile int. The flag's field offset is
 * looked up once, at class load, so the flag can be read and updated atomically through Unsafe
 * using handledOffset.
 */
package unnamed;

import java.lang.reflect.Field;

public class FailedResult {
    public final Throwable exception;
    private volatile int _handled$volatile;

    // offset of _handled$volatile for atomic access
    public static final long handledOffset;

    static {
        try {
            // The field is found by its exact name, so renaming _handled$volatile makes class
            // initialization fail.
            Field f = FailedResult.class.getDeclaredField("_handled$volatile");
            handledOffset = UnsafeAccess.unsafe.objectFieldOffset(f);
        } catch (Throwable t) {
            // rethrow uses an unchecked generic cast to throw any Throwable, checked ones
            // included, without wrapping it. The throw statement also lets the compiler accept
            // handledOffset as definitely assigned.
            throw rethrow(t);
        }
    }

    public FailedResult(Throwable exception, boolean handled) {
        this.exception = exception;
        // The flag is stored as 1 or 0 rather than a boolean so it can be changed by an int
        // compare-and-swap at handledOffset.
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The runtime class's simple name is used, so subclasses print their own name; an
        // IOException with message x prints FailedResult[java.io.IOException: x].
        sb.append(getClass().getSimpleName());
        sb.append('[');
        sb.append(this.exception);
        sb.append(']');
        return sb.toString();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
