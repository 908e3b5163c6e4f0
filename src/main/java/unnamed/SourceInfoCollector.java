/*
 * Searches a tree of lc0 groups for a target and records entries on the path to it. containsChild
 * recurses into nested lc0 children and, on a match, adds one entry per enclosing group on the way
 * back up, innermost first. Subclasses supply the abstract operations.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SourceInfoCollector {
    public final Object entries;

    /**
     * Mode 1 stores a plain Object and every other mode an ArrayList, which addEntry needs because
     * it casts entries to ArrayList.
     */
    public SourceInfoCollector(final int n) {
        switch (n) {
            default: {
                this.entries = new ArrayList();
                break;
            }
            case 1: {
                this.entries = new Object();
            }
        }
    }

    public boolean containsChild(final int n, final lc0 info, final Object o) {
        final ArrayList children = info.a;
        // A group with no child list counts as a match and records an entry with the given n.
        if (children == null) {
            this.addEntry(n, info, null);
            return true;
        }
        for (int size = children.size(), i = 0; i < size; ++i) {
            final Object value = children.get(i);
            if (value instanceof dc0) {
                if (value == o) {
                    // Only a childless group records n; matches found through children record 0.
                    this.addEntry(0, info, value);
                    return true;
                }
            }
            else {
                if (!(value instanceof lc0)) {
                    // A child that is neither a dc0 nor an lc0 goes to c.g with a message, and the
                    // search returns false.
                    c.g(value, "Unexpected child source info ");
                    return false;
                }
                if (this.containsChild(n, (lc0)value, o)) {
                    this.addEntry(0, info, value);
                    return true;
                }
            }
        }
        return false;
    }

    public void addEntry(final int n, final lc0 info, final Object o) {
        final dp entry = new dp(n, null, null);
        ((ArrayList)this.entries).add((Object)entry);
    }

    public void addMissing(final int n, final Object o, final lc0 info, final Object o2) {
        // Records an entry only when o equals kp.a.
        if (!bl0.n(o, kp.a)) {
            return;
        }
        this.addEntry(n, info, null);
    }

    public abstract void applyOp(final op1 operation);

    public abstract void begin();

    public abstract void end();

    public abstract nb0 resolve(final op1 operation);

    public abstract void accept(final pk value);
}
