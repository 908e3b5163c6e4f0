/*
 * o() calls delegate.c() and always ends by throwing: bs1 if c() returns, otherwise whatever c()
 * threw, and both are passed through rethrow unchanged.
 */
package unnamed;

public final class ThrowOnCall extends d90
{
    public final e01 delegate;
    
    public ThrowOnCall(final e01 delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void o() {
        try {
            this.delegate.c();
            throw new bs1();
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
