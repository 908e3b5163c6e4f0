/*
 * Throw helpers that build a message by appending their arguments to a fixed or given prefix and
 * throw it as a ParseException, keeping the cause when one is given; one more throws a
 * CheckedException. The instance methods always answer not empty, return their argument unchanged,
 * and wrap a source in a Result with the empty state.
 */
package unnamed;

/**
 * The library part of the R8-merged ThrowHelper, out of the build: the parse and checked-error
 * throws and the instance roles (a result factory, an empty check, an identity transform).
 */
public final class ThrowHelperLibrary implements ResultFactory, EmptyCheck, DoubleTransform {
    public static void throwParseError(Object obj1, Object obj2, Object obj3, Throwable cause) {
        // Arguments are appended with no separators, so callers supply any quotes or spacing. For
        // example, x, ' as and int give Failed parsing 'x' as int.
        StringBuilder sb = new StringBuilder("Failed parsing '");
        sb.append(obj1);
        sb.append(obj2);
        sb.append(obj3);
        ParseException exception = new ParseException(sb.toString(), cause);
        throw exception;
    }

    public static void throwCheckedError(String userMessage) throws CheckedException {
        throw new CheckedException(userMessage);
    }

    public static void throwRuntimeWithIndex(String prefix, int index, Object labelIdentifierName, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        sb.append(labelIdentifierName);
        sb.append(value);
        RuntimeException innerException = new ParseException(sb.toString());
        throw innerException;
    }

    public static void throwRuntimeWithTriple(String prefix, Object a, Object b, Object c) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        RuntimeException innerException2 = new ParseException(sb.toString());
        throw innerException2;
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

        return new Result(source, EmptyState.INSTANCE);
    }
}
