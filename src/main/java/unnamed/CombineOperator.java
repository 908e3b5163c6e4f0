/*
 * A two-argument function whose case is fixed by variant; g casts both arguments as that case
 * needs, so an argument of the wrong type throws ClassCastException. Cases 9 to 11 fold an element
 * into an accumulator when the element is a g32, case 6 compares two yo1 by a float value, case 5
 * picks the first non-null argument, and cases 0 to 2 return their first argument.
 */
package unnamed;

import android.os.Trace;

public final class CombineOperator implements rb0
{
    public final int variant;
    
    public CombineOperator(final int variant) {
        this.variant = variant;
    }
    
    @Override
    public final Object g(final Object o, final Object o2) {
        final int variant = this.variant;
        final k72 unit = k72.a;
        final boolean b = true;
        switch (variant) {
            default: {
                final q0 handler = e3.C;
                final k72 ignored = (k72)o2;
                // Any variant outside 0 to 11 lands here: the first argument goes to e3.C.h and
                // k72.a is returned.
                handler.h(o);
                return unit;
            }
            case 11: {
                final e22 state = (e22)o;
                final ss element = (ss)o2;
                if (element instanceof g32) {
                    final g32 scope = (g32)element;
                    final us owner = state.a;
                    Trace.beginSection((String)null);
                    // The e22 slots at index d receive k72.a and the scope, then d advances by
                    // one, so both arrays need room at index d.
                    state.b[state.d] = unit;
                    state.c[state.d++] = scope;
                }
                return state;
            }
            case 10: {
                final g32 current = (g32)o;
                final ss element = (ss)o2;
                Object instance;
                // Keeps the first non-null value, so once a g32 is held, later elements change
                // nothing.
                if (current != null) {
                    instance = current;
                }
                else if (element instanceof g32) {
                    instance = (g32)element;
                }
                else {
                    instance = null;
                }
                return instance;
            }
            case 9: {
                final ss element = (ss)o2;
                if (element instanceof g32) {
                    Integer count;
                    if (o instanceof Integer) {
                        count = (Integer)o;
                    }
                    else {
                        count = null;
                    }
                    // A non-Integer accumulator counts as 1; a zero count returns the element, and
                    // any other count grows by one, e.g. 1 becomes 2.
                    final int value = (count != null) ? count : 1;
                    if (value == 0) {
                        return element;
                    }
                    return value + 1;
                }
                return o;
            }
            case 8: {
                final xk1 saver = (xk1)o;
                final q02 range = (q02)o2;
                return lc2.p(new Object[] { ul1.b(range.a, ul1.a, saver), ul1.b(k12.a(range.b), ul1.p, saver) });
            }
            case 7: {
                final xk1 saver = (xk1)o;
                final yz1 layout = (yz1)o2;
                return lc2.P(layout.a.g(), (t51)layout.f.getValue() != t51.Vertical ? false : b);
            }
            case 6: {
                final yo1 first = (yo1)o;
                final yo1 second = (yo1)o2;
                final Object zero = 0.0f;
                final uo1 d = first.d;
                final fp1 u = dp1.u;
                final Object firstValue = d.e.g(u);
                // A missing dp1.u value counts as 0.0, so items without it compare as zero.
                final float floatValue = ((Number)(firstValue == null ? zero : firstValue)).floatValue();
                final Object secondValue = second.d.e.g(u);
                return Float.compare(floatValue, ((Number)(secondValue != null ? secondValue : zero)).floatValue());
            }
            case 5: {
                if (o == null) {
                    return o2;
                }
                return o;
            }
            case 4: {
                // Two nulls return null quietly; any other pair calls c.k() first.
                if (o == null && o2 == null) {
                    return null;
                }
                c.k();
                return null;
            }
            case 3: {
                final Boolean value = (Boolean)o;
                ((Boolean)o2).getClass();
                return value;
            }
            case 2: {
                final a7 first = (a7)o;
                final a7 second = (a7)o2;
                return first;
            }
            case 1: {
                final fr first = (fr)o;
                final fr second = (fr)o2;
                return first;
            }
            case 0: {
                final mr first = (mr)o;
                final mr second = (mr)o2;
                return first;
            }
        }
    }
}
