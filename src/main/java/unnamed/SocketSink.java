/*
 * Writes bytes from a segmented buffer to a socket's output stream, bracketing each blocking call
 * with enter and exit on an operation timeout. write drains the buffer segment by segment,
 * recycling each one once empty; flush and close use the same timeout pattern. close half-closes
 * the socket through a shared atomic state word and closes the whole socket only when the other
 * side's bit is already set.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements WriteSink {
    public OutputStream socketStream;
    public OperationTimeout timeout;

    /**
     * close and toString cast state to an AtomicInteger and socket to a Socket.
     */
    public SocketState socketState;

    @Override
    public final TimeoutBase timeout() {
        return this.timeout;
    }

    @Override
    public final void close() {
        try {
            OutputStream socketStream = this.socketStream;
            OperationTimeout timeout = this.timeout;
            SocketState socketState = this.socketState;
            // Every path out of the block below calls exit, so the timeout entered here does not
            // stay running after close returns or throws.
            timeout.enter();
            alreadyClosed: {
                nothingToShutDown: {
                    try {
                        try {
                            AtomicInteger atomicInteger = (AtomicInteger) socketState.state;
                            Socket socket = (Socket) socketState.socket;
                            while (true) {
                                // Compare-and-set loop: if the word changes between get and
                                // compareAndSet, it rereads and retries, so the output bit is set
                                // once and only the thread that set it goes on to shut anything
                                // down.
                                int current = atomicInteger.get();
                                int bitMask;
                                // bit 1 marks the output side as closed, 3 means both sides are closed
                                if ((current & 1) != 0) {
                                    // Output already marked: bitMask 0 leads to alreadyClosed,
                                    // which only exits the timeout.
                                    bitMask = 0;
                                } else {
                                    bitMask = current | 1;
                                    if (!atomicInteger.compareAndSet(current, bitMask)) {
                                        continue;
                                    }
                                }
                                if (bitMask != 0) {
                                    // Example: current 2 becomes 3 because the other side was
                                    // already closed, so the whole socket is closed; current 0
                                    // becomes 1 and only output is shut down.
                                    if (bitMask != 3) {
                                        if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                            // Flushing first lets buffered bytes reach the socket
                                            // before its write side is closed.
                                            socketStream.flush();
                                            try {
                                                socket.shutdownOutput();
                                                break;
                                            } catch (UnsupportedOperationException e) {
                                                socketStream.close();
                                                break;
                                            }
                                        }
                                        // Socket already closed or output already shut: nothing is
                                        // flushed, and the timeout is exited without a timed-out
                                        // check.
                                        break nothingToShutDown;
                                    }
                                    socket.close();
                                    break;
                                }
                                break alreadyClosed;
                            }
                        } catch (IOException iOException) {
                            // exit() returning true means the timeout fired during the call, so
                            // the IOException is rethrown as a timeout exception carrying it.
                            throw timeout.exit() ? timeout.newTimeoutException(iOException) : iOException;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    // A shutdown that finished normally but ran past the deadline still fails with
                    // a timeout exception.
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                timeout.exit();
                return;
            }
            timeout.exit();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void write(SegmentedBuffer source, long byteCount) {
        try {
            OperationTimeout timeout = this.timeout;
            // Checks byteCount against source.size with offset 0 before anything is written.
            MathUtils.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0L) {
                // Checked before each chunk, so a reached deadline stops the loop between writes.
                timeout.throwIfReached();
                BufferSegment head = source.head;
                // Writes at most the readable bytes of the head segment; example: byteCount 10000
                // with a head at pos 0 and limit 8192 writes 8192 now and 1808 on the next pass.
                int minOf = (int) Math.min(byteCount, head.limit - head.pos);
                timeout.enter();
                try {
                    try {
                        this.socketStream.write(head.data, head.pos, minOf);
                    } catch (IOException iOException) {
                        throw timeout.exit() ? timeout.newTimeoutException(iOException) : iOException;
                    }
                } catch (Throwable th) {
                    timeout.exit();
                    throw th;
                }
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
                // Bookkeeping runs only after a successful write, so a failed write leaves pos and
                // source.size as they were.
                int pos = head.pos += minOf;
                long written = minOf;
                byteCount -= written;
                source.size -= written;
                if (pos == head.limit) {
                    // The drained head is unlinked before it is recycled, so source.head already
                    // points at the next segment.
                    source.head = head.pop();
                    SegmentRecycler.recycle(head);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        try {
            // Same bracket as write: an IOException during a timed-out flush becomes a timeout
            // exception, and a late normal return also throws one.
            TimeoutHandle timeoutHandle = this.timeout;
            timeoutHandle.enter();
            try {
                try {
                    this.socketStream.flush();
                } catch (IOException iOException) {
                    throw timeoutHandle.exit() ? timeoutHandle.newTimeoutException(iOException) : iOException;
                }
            } catch (Throwable th) {
                timeoutHandle.exit();
                throw th;
            }
            if (timeoutHandle.exit()) {
                throw timeoutHandle.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + ((Socket) this.socketState.socket) + ')';
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(x) so the compiler sees a terminating statement; the
        // unchecked cast lets the original Throwable, checked or not, propagate unwrapped.
        throw (T) thrown;
    }
}
