/*
 * An edit command that, when applied to a c40, first resets d and e to -1 if d was set, then
 * passes the bounded and ordered start and end to c40.e.
 */
package unnamed;

public final class SetComposingRegionCommand implements b40
{
    public final int end;
    public final int start;
    
    public SetComposingRegionCommand(final int start, final int end) {
        this.start = start;
        this.end = end;
    }
    
    @Override
    public final void a(final c40 c40) {
        final boolean b = c40.d != -1;
        final q71 text = c40.a;
        if (b) {
            c40.d = -1;
            c40.e = -1;
        }
        // Each end passes through d90.s with 0 and text.p(), and the smaller result goes first, so
        // results of 5 and 3 call e(3, 5); equal results set no region.
        final int from = d90.s(this.start, 0, text.p());
        final int to = d90.s(this.end, 0, text.p());
        setRegion: {
            if (from != to) {
                if (from < to) {
                    c40.e(from, to);
                    break setRegion;
                }
                c40.e(to, from);
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Commands are equal when start and end both match, and the hash 31 * start + end agrees
        // with that.
        return this == o || (o instanceof SetComposingRegionCommand && this.start == ((SetComposingRegionCommand)o).start && this.end == ((SetComposingRegionCommand)o).end);
    }
    
    @Override
    public final int hashCode() {
        return this.end + this.start * 31;
    }
    
    @Override
    public final String toString() {
        return b70.l("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
