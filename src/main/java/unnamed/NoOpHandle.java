/*
 * An nv1 whose only method, a(), has an empty body, so calling it has no effect.
 */
package unnamed;

public final class NoOpHandle implements nv1
{
    @Override
    public final void a() {
    }
}
