/*
 * Fills a gp1 in d0 with properties prepared by updateActions, which builds the axis range and an
 * optional action from the node's current fields. updateActions must run before d0, because d0
 * reaches bl0.J and throws when scrollAxisRange is still null.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScrollableModifier extends xx0 implements wo1
{
    public cb0 provider;
    public er0 state;
    public t51 orientation;
    public boolean scrollEnabled;
    public jm1 scrollAxisRange;
    public ar0 propertyAction;
    public ar0 scrollAction;
    
    public final void updateActions() {
        // The two br0 objects, of variants 0 and 1, both hold this node and together form the axis
        // range.
        final br0 first = new br0(0);
        first.f = this;
        VarHandle.storeStoreFence();
        final br0 second = new br0(1);
        second.f = this;
        VarHandle.storeStoreFence();
        this.scrollAxisRange = new jm1(first, second);
        ar0 action;
        // The action exists only while scrollEnabled is true; a null action means d0 adds no to1.f
        // entry.
        if (this.scrollEnabled) {
            action = new ar0(1);
            action.f = this;
            VarHandle.storeStoreFence();
        }
        else {
            action = null;
        }
        this.scrollAction = action;
    }
    
    @Override
    public final void d0(final gp1 gp1) {
        ep1.j(gp1);
        gp1.a(dp1.P, this.propertyAction);
        final t51 orientation = this.orientation;
        final t51 vertical = t51.Vertical;
        final jm1 range = this.scrollAxisRange;
        final cn0[] properties;
        // Vertical orientation stores the range under dp1.w, and any other orientation under
        // dp1.v.
        if (orientation == vertical) {
            if (range != null) {
                properties = ep1.a;
                final cn0 property = properties[13];
                dp1.w.getClass();
                gp1.a(dp1.w, range);
            }
            else {
                bl0.J("scrollAxisRange");
                throw null;
            }
        }
        else if (range != null) {
            properties = ep1.a;
            final cn0 property = properties[12];
            dp1.v.getClass();
            gp1.a(dp1.v, range);
        }
        else {
            bl0.J("scrollAxisRange");
            throw null;
        }
        final ar0 action = this.scrollAction;
        if (action != null) {
            gp1.a(to1.f, new u0(null, action));
        }
        // Wraps a variant-2 br0 in a kw0 and stores it under to1.C on every call, whatever
        // scrollEnabled is.
        final br0 br0 = new br0(2);
        br0.f = this;
        VarHandle.storeStoreFence();
        final kw0 kw0 = new kw0(12);
        kw0.f = br0;
        VarHandle.storeStoreFence();
        gp1.a(to1.C, new u0(null, kw0));
        // state must be non-null here, because getClass throws on null.
        this.state.getClass();
        final em em = new em();
        VarHandle.storeStoreFence();
        final cn0 property = properties[24];
        dp1.f.getClass();
        gp1.a(dp1.f, em);
    }
    
    @Override
    public final boolean x0() {
        return false;
    }
}
