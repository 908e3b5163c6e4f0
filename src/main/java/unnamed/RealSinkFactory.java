/*
 * Singleton factory that wraps an interaction source in a fresh SourceNode; equality is identity
 * and the hash is a fixed -1.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class RealSinkFactory implements SinkFactory {
    public static final RealSinkFactory INSTANCE = new RealSinkFactory();

    @Override
    public final Node create(InteractionTracker source) {
        SourceNode node = new SourceNode();
        node.source = source;
        // Orders the source store before the node is published.
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
