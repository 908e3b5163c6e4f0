/*
 * Queued task that looks up request.host once with the resolver. It then moves pendingState to
 * ResolvedState.INSTANCE whether the lookup returns or throws UnknownHostException. The
 * compare-and-set loop retries only while the current state is still a PendingResolve, so any
 * other state is left untouched. runOnce always returns -1.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public final class HostResolveTask extends QueueTask {
    public ResolveRequest request;
    public HostResolver resolver;
    public AtomicReference pendingState;

    @Override
    public final long runOnce() {
        ResolvedState resolved = ResolvedState.INSTANCE;
        AtomicReference pendingState = this.pendingState;
        ResolveRequest request = this.request;
        try {
            if (false) {
                throw (UnknownHostException) null;
            }
            // The lookup result is discarded; only whether it returns matters. Exceptions other
            // than UnknownHostException propagate out of runOnce without changing pendingState.
            this.resolver.lookup(request.host);
            Object current;
            ResolveState it;
            do {
                current = pendingState.get();
                it = (ResolveState) current;
            } while (it instanceof PendingResolve && !pendingState.compareAndSet(current, resolved));
        } catch (UnknownHostException unused) {
            Object current;
            ResolveState it;
            do {
                current = pendingState.get();
                it = (ResolveState) current;
            } while (it instanceof PendingResolve && !pendingState.compareAndSet(current, resolved));
        }
        return -1L;
    }

    /**
     * name and flag are passed straight to QueueTask.
     */
    public HostResolveTask(String name, boolean flag) {
        super(name, flag);
    }
}
