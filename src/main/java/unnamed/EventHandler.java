/*
 * Declares one callback taking an es0 and a vr0, added to the ds0 contract.
 */
package unnamed;

public interface EventHandler extends ds0
{
    void handleEvent(final es0 source, final vr0 event);
}
