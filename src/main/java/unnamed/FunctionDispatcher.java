package unnamed;

import android.view.View;
import android.view.ViewParent;

import app.nasmanager.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Selects one of many small functions by the integer passed at construction; apply casts its
 * argument to the type the chosen case expects, so a mismatched argument fails with
 * ClassCastException.
 */
public final class FunctionDispatcher implements Transform {
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object p) {
        int i = 0;
        Object result = null;
        switch (this.kind) {
            case 0:
                LocalValueMap locals = (LocalValueMap) p;
                LocalKey key = ViewLocals.viewKey;
                locals.getClass();
                // Starts from the view held under the view key and climbs parents; a null start
                // view yields null.
                View view = ((ViewBox) LocalLookup.read(locals, key)).view;
                // walk up the view tree until a view carries the store owner tag
                while (true) {
                    if (view == null) {
                        break;
                    }
                    Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                    if (tag != null) {
                        result = tag;
                        break;
                    }
                    // A parent that is not a View, such as the root's view root, ends the walk and
                    // the result stays null.
                    ViewParent parent = ViewTree.parentOf(view);
                    View parentView = parent instanceof View ? (View) parent : null;
                    view = parentView;
                }
                return result;
            case 1:
                LocalValueMap locals2 = (LocalValueMap) p;
                SetLocalKey key2 = OwnerLocals.ownersKey;
                locals2.getClass();
                // Yields the first owner in the set, or null when the set is empty.
                return (LocalOwner) CollectionHelpers.firstOrNull((Iterable) LocalLookup.read(locals2, key2));
            case 2:
                return UnitValue.instance;
            case 3:
                return p instanceof DispatchElement ? (DispatchElement) p : null;
            case 4:
                String str = (String) p;
                // Rejects a null string before parsing.
                str.getClass();
                return TextValues.parse(str);
            case 5:
                ((JsonItem) p).getClass();
                return UnitValue.instance;
            case 6:
                Throwable throwable = (Throwable) p;
                throwable.getClass();
                // May return null when the throwable has no cause.
                return throwable.getCause();
            case 7:
                TypeChecks.validate((TypeDescriptor) p);
                return UnitValue.instance;
            case 8:
                return ValueAdapter.adapt(p);
            case 9:
                float floatValue = ((Float) p).floatValue();
                EasingCurve curve = DefaultEasings.standard;
                // Halves the input, so 3.0 becomes 1.5; the easing curve read above is not
                // applied.
                return Float.valueOf(floatValue * 0.5f);
            case 10:
                DrawHelper drawingStyle = (DrawHelper) p;
                return UnitValue.instance;
            case 11:
                return p;
            case 12:
                DrawHelper drawingStyle2 = (DrawHelper) p;
                return UnitValue.instance;
            case 13:
                DrawHelper drawingStyle3 = (DrawHelper) p;
                return UnitValue.instance;
            case 14:
                CanvasContext context = (CanvasContext) p;
                return UnitValue.instance;
            case 15:
                CanvasContext context2 = (CanvasContext) p;
                return UnitValue.instance;
            case 16:
                return ((ResultSource) p).result();
            case 17:
                // Observers are called while holding the registry lock, so an observer that waits
                // on another thread taking this lock can deadlock.
                synchronized (SnapshotRegistry.lock) {
                    List list = SnapshotRegistry.writeObservers;
                    int size = list.size();
                    while (i < size) {
                        ((Transform) list.get(i)).apply(p);
                        i++;
                    }
                }
                return UnitValue.instance;
            case 18:
                // The double is truncated toward zero before formatting, so 2.9 is formatted as 2.
                return LongFormatter.format((long) ((Double) p).doubleValue());
            case 19:
                return LongFormatter.format((long) ((Double) p).doubleValue());
            case 20:
                return LongFormatter.format((long) ((Double) p).doubleValue());
            case 21:
                // Rounds to whole degrees in US locale, so 21.6 becomes "22 °C".
                return String.format(Locale.US, "%.0f °C", Arrays.copyOf(new Object[]{(Double) p}, 1));
            case 22:
                // Always uses a dot as decimal separator, so 3.14159 becomes "3.14".
                return String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{(Double) p}, 1));
            case 23:
                VDevSummary vDevSummary = (VDevSummary) p;
                vDevSummary.getClass();
                // Builds text like "2 x mirror | 4 wide | " followed by the formatted capacity.
                return StringBuilders.appendAll(new StringBuilder().append(vDevSummary.count).append(" x ").append(vDevSummary.type).append(" | ").append(vDevSummary.width), " wide | ", LongFormatter.format(vDevSummary.capacity));
            case 24:
                ((FilterEntry) p).getClass();
                return Boolean.TRUE;
            case 25:
                TypeChecks.validateFrom((TypeDescriptor) p, 0);
                return UnitValue.instance;
            case 26:
                DrawHelper renderList = (DrawHelper) p;
                return UnitValue.instance;
            case 27:
                DrawHelper renderList2 = (DrawHelper) p;
                return UnitValue.instance;
            case 28:
                List list2 = (List) p;
                // Needs at least two numeric elements; fractional parts are dropped by intValue.
                return new IntPair(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            default:
                ((Integer) p).getClass();
                // Any kind above 28 only checks that the argument is a non-null Integer.
                return EmptyDefaults.value;
        }
    }
}
