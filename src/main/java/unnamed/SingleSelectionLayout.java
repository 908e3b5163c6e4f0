/*
 * Holds a flag, a selection and a target whose types depend on the method: getCrossing and
 * toString treat target as an ec0, while deselect and moveHandle treat it as an h02 and selection
 * as a k12. The fields must hold matching types, or the casts throw.
 */
package unnamed;

public final class SingleSelectionLayout
{
    public boolean active;
    public Object selection;
    public Object target;
    public final int variant;
    
    public SingleSelectionLayout(final int variant) {
        this.variant = variant;
    }
    
    public final pt getCrossing() {
        final ec0 info = (ec0)this.target;
        // Compares the ec0's b with its c, e.g. b = 2 and c = 5 gives NOT_CROSSED.
        if (info.b < info.c) {
            return pt.NOT_CROSSED;
        }
        if (info.b > info.c) {
            return pt.CROSSED;
        }
        return pt.COLLAPSED;
    }
    
    public final void deselect() {
        if (this.active) {
            ((h02)this.target).n((k12)this.selection);
        }
    }
    
    public final long moveHandle(final q02 q02, final long n, final boolean b, final qm0 callback) {
        final h02 manager = (h02)this.target;
        final long v = manager.v(q02, n, b, false, callback, false, null);
        // active is cleared once the result differs from the stored selection by k12.b, and
        // nothing here sets it back to true.
        if (!k12.b(v, (k12)this.selection)) {
            this.active = false;
        }
        manager.r(k12.d(v) ? ke0.Cursor : ke0.Selection);
        return v;
    }
    
    @Override
    public final String toString() {
        switch (this.variant) {
            default: {
                return super.toString();
            }
            case 0: {
                final boolean active = this.active;
                return "SingleSelectionLayout(isStartHandle=" + active + ", crossed=" + this.getCrossing() + ", info=\n\t" + (ec0)this.target + ")";
            }
        }
    }
}
