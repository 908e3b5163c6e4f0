/*
 * Flushes out when run; kind 0 and every other kind take the same flush.
 */
package unnamed;

public final class FlushRunnable implements Action {
    public OutputSink out;
    public final int kind;

    public FlushRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                this.out.flush();
                return;
            default:
                this.out.flush();
        }
    }
}
