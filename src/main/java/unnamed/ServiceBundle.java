/*
 * Holds eight mutable service references in one object, with no behaviour of its own.
 */
package unnamed;

public final class ServiceBundle {
    public IntPair pair;
    public EntryRegistry registry;
    public ChangeTracker tracker;
    public ResourceLoader loader;
    public EventHandler handler;
    public ValueProvider provider;
    public TaskDispatcher dispatcher;
    public StateStore store;
}
