/*
 * A composable body that holds its inputs in public fields, which must be set before g runs. When
 * invoked with a jc0 and an integer of changed flags, it either copies every field except composer
 * into a new zr and passes it, wrapped by o62.y, to composer.e, or calls jc0.R when jc0.O returns
 * false.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CompositionLambda implements rb0
{
    public io composer;
    public r12 recomposeScope;
    public pr0 localMap;
    public int key;
    public int changedFlags;
    public boolean skipping;
    public yz1 layoutInfo;
    public q02 textRange;
    public ba2 textField;
    public yx0 leftPadding;
    public yx0 rightPadding;
    public yx0 topPadding;
    public yx0 bottomPadding;
    public jh layoutCache;
    public h02 hitPath;
    public boolean enabled;
    public na2 scrollState;
    public dt dragState;
    public nb0 content;
    public l31 modifierState;
    public zy placement;
    
    @Override
    public final Object g(final Object o, final Object o2) {
        // Every field is read into a local once at entry, so all later steps use the values as
        // they were at that moment.
        final io composer = this.composer;
        final r12 recomposeScope = this.recomposeScope;
        final pr0 localMap = this.localMap;
        final int key = this.key;
        final int changedFlags = this.changedFlags;
        final boolean skipping = this.skipping;
        final yz1 layoutInfo = this.layoutInfo;
        final q02 textRange = this.textRange;
        final ba2 textField = this.textField;
        final yx0 leftPadding = this.leftPadding;
        final yx0 rightPadding = this.rightPadding;
        final yx0 topPadding = this.topPadding;
        final yx0 bottomPadding = this.bottomPadding;
        final jh layoutCache = this.layoutCache;
        final h02 hitPath = this.hitPath;
        final boolean enabled = this.enabled;
        final na2 scrollState = this.scrollState;
        final dt dragState = this.dragState;
        final nb0 content = this.content;
        final l31 modifierState = this.modifierState;
        final zy placement = this.placement;
        final jc0 jc0 = (jc0)o;
        final int intValue = (Integer)o2;
        // jc0.O receives bit 0 and whether the low two bits differ from 2; for flags 2 that second
        // argument is false, and for 0, 1 or 3 it is true.
        if (jc0.O(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final zr obj = new zr();
            obj.e = recomposeScope;
            obj.f = localMap;
            obj.g = key;
            obj.h = changedFlags;
            obj.i = skipping;
            obj.j = layoutInfo;
            obj.k = textRange;
            obj.l = textField;
            obj.m = leftPadding;
            obj.n = rightPadding;
            obj.o = topPadding;
            obj.p = bottomPadding;
            obj.q = layoutCache;
            obj.r = hitPath;
            obj.s = enabled;
            obj.t = scrollState;
            obj.u = dragState;
            obj.v = content;
            obj.w = modifierState;
            obj.x = placement;
            // The fence orders the zr field writes before the object is handed to composer.e.
            VarHandle.storeStoreFence();
            // composer itself is not copied into zr; it receives the wrapped object, jc0 and the
            // constant 6.
            composer.e(o62.y(-44346382, obj, jc0), jc0, 6);
        }
        else {
            jc0.R();
        }
        return k72.a;
    }
}
