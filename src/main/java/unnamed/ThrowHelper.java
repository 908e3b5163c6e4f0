package unnamed;

import java.util.NoSuchElementException;

/**
 * Static helpers that build a message and always throw; the instance methods give fixed results.
 */
public final class ThrowHelper implements ResultFactory, EmptyCheck, DoubleTransform {
    public final int kind;

    public ThrowHelper(int kind) {
        this.kind = kind;
    }



    public static void throwNoSuchElement() {
        NoSuchElementException e = new NoSuchElementException();
        throw e;
    }

    /**
     * The message starts with "Failed parsing '" and then the three values appended with no
     * separator, so callers must supply any quotes or spacing.
     */
    public static void throwParseError(Object obj1, Object obj2, Object obj3, Throwable cause) {
        StringBuilder sb = new StringBuilder("Failed parsing '");
        sb.append(obj1);
        sb.append(obj2);
        sb.append(obj3);
        ParseException exception = new ParseException(sb.toString(), cause);
        throw exception;
    }

    public static void throwIllegalStateWithPrefix(Object obj, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj);
        IllegalStateException exception = new IllegalStateException(sb.toString());
        throw exception;
    }




    public static void throwCheckedError(String userMessage) throws CheckedException {
        throw new CheckedException(userMessage);
    }

    public static void throwIllegalStateWithIndex(String prefix, int index) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        IllegalStateException exception = new IllegalStateException(sb.toString());
        throw exception;
    }

    /**
     * The index and both values are appended with no separator, and the result is thrown as a
     * ParseException.
     */
    public static void throwRuntimeWithIndex(String prefix, int index, Object labelIdentifierName, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        sb.append(labelIdentifierName);
        sb.append(value);
        RuntimeException innerException = new ParseException(sb.toString());
        throw innerException;
    }

    public static void throwIllegalStateWithPair(String prefix, Object a, Object b) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(b);
        IllegalStateException exception = new IllegalStateException(sb.toString());
        throw exception;
    }

    /**
     * Thrown as a ParseException, not an IllegalStateException, unlike the pair and quad variants.
     */
    public static void throwRuntimeWithTriple(String prefix, Object a, Object b, Object c) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        RuntimeException innerException2 = new ParseException(sb.toString());
        throw innerException2;
    }

    public static void throwIllegalStateWithQuad(String prefix, Object a, Object b, Object c, Object d) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        String message = sb.toString();

        IllegalStateException exception = new IllegalStateException(message);
        throw exception;
    }



    /**
     * The cause is kept, so the original stack trace stays attached to the wrapper.
     */
    public static void throwWrapped(String prefix, Object ex, Throwable innerCause) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(ex);
        String message = sb.toString();

        RuntimeException wrapper = new RuntimeException(message, innerCause);
        throw wrapper;


    }

    public static void throwUnsupported() {
        UnsupportedException exception = new UnsupportedException();
        throw exception;
    }

    /**
     * The prefix comes first in the message even though it is the second argument.
     */
    public static void throwIllegalStateWithSuffix(Object ex, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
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

        IllegalArgumentException exception = new IllegalArgumentException(message);
        throw exception;
    }

    /**
     * The prefix comes first in the message even though it is the second argument.
     */
    public static void throwIllegalArgumentWithSuffix(Object identifier, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(identifier);
        String message = sb.toString();

        IllegalArgumentException exception = new IllegalArgumentException(message);
        throw exception;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public double identity(double result) {

        return result;
    }

    @Override
    public Result createResult(ResultSource source) {

        // Each call wraps the source with the shared empty state.
        return new Result(source, EmptyState.INSTANCE);
    }

}
