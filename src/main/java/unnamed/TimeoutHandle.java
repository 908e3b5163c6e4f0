/*
 * Timeout whose queued handles live in a shared static heap guarded by one ReentrantLock; enter
 * puts a handle in the queue under the lock and exit takes it out, so each enter needs one
 * matching exit before the next enter.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TimeoutHandle extends TimeoutBase {
    public static TimeoutHandle poolHead;
    public static final TimeoutHeap pool;
    public static final ReentrantLock poolLock;
    public static final Condition poolAvailable;
    public static final long KEEP_ALIVE_MILLIS = 60_000L;
    /**
     * The same 60-second keep-alive as KEEP_ALIVE_MILLIS, expressed in nanoseconds.
     */
    public static final long KEEP_ALIVE_NANOS = 60_000_000_000L;

    // 0 = not queued, 1 = queued
    public int state;
    public long lastUsed;
    public int poolIndex = -1;

    static {
        TimeoutHeap heap = new TimeoutHeap();
        // The heap starts with room for eight handles.
        heap.entries = new TimeoutHandle[8];
        pool = heap;
        poolLock = new ReentrantLock();
        Condition condition = poolLock.newCondition();
        poolAvailable = condition;
    }

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With no timeout and no deadline nothing is queued, so a later exit sees state 0 and
        // returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        ReentrantLock lock = poolLock;
        lock.lock();
        try {
            // A second enter without an exit between them is rejected here.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            ComponentBase.enqueue(this);
        } finally {
            lock.unlock();
        }
    }

    // Returns true only if the previous state was 2.
    public final boolean exit() {
        poolLock.lock();
        try {
            int previousState = this.state;
            this.state = 0;

            if (previousState == 1) {
                pool.remove(this);
                return false;
            } else {
                return previousState == 2;
            }
        } finally {
            poolLock.unlock();
        }
    }

    public void onRecycle() {
    }

    public IOException handleIOException(IOException e) {
        throw null;
    }
}
