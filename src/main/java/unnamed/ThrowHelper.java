/*
 * Groups static methods that each build an exception message from a prefix and appended values,
 * then throw. None of them returns normally. The void return lets callers use them as statements,
 * followed by an unreachable return where the compiler needs one, as ShapeResolver does.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Static helpers that build a message and always throw. The library's parse and checked-error
 * throws and instance roles are in ThrowHelperLibrary.java, out of the build.
 */
public final class ThrowHelper {
    public final int kind;

    public ThrowHelper(int kind) {
        this.kind = kind;
    }


    public static void throwNoSuchElement() {
        NoSuchElementException e = new NoSuchElementException();
        throw e;
    }


    public static void throwIllegalStateWithPrefix(Object obj, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // obj is appended through StringBuilder.append(Object), so a null obj adds the text null
        // after the prefix.
        sb.append(obj);
        IllegalStateException exception = new IllegalStateException(sb.toString());
        throw exception;
    }


    public static void throwIllegalStateWithIndex(String prefix, int index) {
        StringBuilder sb = new StringBuilder(prefix);
        // The index is appended directly; for example, prefix "index " and 3 give the message
        // "index 3".
        sb.append(index);
        IllegalStateException exception = new IllegalStateException(sb.toString());
        throw exception;
    }


    public static void throwIllegalStateWithPair(String prefix, Object a, Object b) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        // Values are appended with no separator; for example, prefix "range ", 1 and 2 give "range
        // 12".
        sb.append(b);
        IllegalStateException exception = new IllegalStateException(sb.toString());
        throw exception;
    }


    public static void throwIllegalStateWithQuad(String prefix, Object a, Object b, Object c, Object d) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        // The four values are joined in argument order after the prefix, again with no separators.
        sb.append(b);
        sb.append(c);
        sb.append(d);
        String message = sb.toString();

        IllegalStateException exception = new IllegalStateException(message);
        throw exception;
    }


    public static void throwWrapped(String prefix, Object ex, Throwable innerCause) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(ex);
        String message = sb.toString();

        // innerCause is kept as the cause so its stack trace survives, while ex only adds text to
        // the message.
        RuntimeException wrapper = new RuntimeException(message, innerCause);
        throw wrapper;


    }

    public static void throwUnsupported() {
        // Used where a switch on an enum ordinal has no matching branch.
        NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
        throw exception;
    }

    public static void throwIllegalStateWithSuffix(Object ex, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // The message matches throwIllegalStateWithPrefix: the first argument goes after the
        // prefix, even though the parameters come in the other order.
        sb.append(ex);
        String message = sb.toString();

        IllegalStateException exception = new IllegalStateException(message);
        throw exception;
    }


    public static void throwIllegalArgumentWithPair(String prefix, Object type, Object identifier) {
        // combine using StringBuilder
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(type);
        sb.append(identifier);
        String message = sb.toString();

        // Same message shape as throwIllegalStateWithPair, but this one throws
        // IllegalArgumentException.
        IllegalArgumentException exception = new IllegalArgumentException(message);
        throw exception;
    }

    public static void throwIllegalArgumentWithSuffix(Object identifier, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // The identifier is appended after the prefix; a null identifier adds the text null.
        sb.append(identifier);
        String message = sb.toString();

        IllegalArgumentException exception = new IllegalArgumentException(message);
        throw exception;
    }


}
