/*
 * One Function1 stands in for many small, unrelated one-argument functions, and kind, fixed at
 * construction, picks the case that apply runs. Each case casts its argument to the type it
 * expects, so a mismatched argument throws ClassCastException. The cases include composition-local
 * lookups, a walk up the view tree, text parsing, unwrapping a cause, notifying write observers
 * and building an IntPair from a list.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import app.nasmanager.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The library kinds of the R8-merged FunctionDispatcher, out of the build. */
public final class FunctionDispatcherLibrary implements Function1 {
    /**
     * Never reassigned, so a given instance always takes the same case.
     */
    public final int kind;

    public FunctionDispatcherLibrary(int kind) {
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
                // getClass() throws NullPointerException on a null argument; cases 4, 5, 6 and 24
                // and the default use the same call to reject null.
                locals.getClass();
                View view = ((ViewBox) LocalLookup.read(locals, key)).view;
                // walk up the view tree until a view carries the store owner tag
                while (true) {
                    // Running out of ancestors leaves result null, so the case returns null when
                    // no view up to the root carries the tag.
                    if (view == null) {
                        break;
                    }
                    Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                    if (tag != null) {
                        result = tag;
                        break;
                    }
                    ViewParent parent = ViewTree.parentOf(view);
                    // A parent that is not a View becomes null and stops the walk on the next
                    // pass.
                    View parentView = parent instanceof View ? (View) parent : null;
                    view = parentView;
                }
                return result;
            case 1:
                LocalValueMap locals2 = (LocalValueMap) p;
                SetLocalKey key2 = OwnerLocals.ownersKey;
                locals2.getClass();
                return (LocalOwner) CollectionHelpers.firstOrNull((Iterable) LocalLookup.read(locals2, key2));
            case 2:
                return Unit.INSTANCE;
            case 3:
                return p instanceof DispatchElement ? (DispatchElement) p : null;
            case 4:
                String str = (String) p;
                str.getClass();
                return TextValues.parse(str);
            case 5:
                ((JsonItem) p).getClass();
                return Unit.INSTANCE;
            case 6:
                Throwable throwable = (Throwable) p;
                throwable.getClass();
                // The cause can be null, and null is then returned as is.
                return throwable.getCause();
            case 7:
                TypeChecks.validate((TypeDescriptor) p);
                return Unit.INSTANCE;
            case 8:
                return ValueAdapter.adapt(p);
            case 9:
                float floatValue = ((Float) p).floatValue();
                EasingCurve curve = DefaultEasings.standard;
                // Halves the input; for example, 3.0f gives 1.5f.
                return Float.valueOf(floatValue * 0.5f);
            case 10:
                DrawHelper drawingStyle = (DrawHelper) p;
                return Unit.INSTANCE;
            case 11:
                return p;
            case 12:
                DrawHelper drawingStyle2 = (DrawHelper) p;
                return Unit.INSTANCE;
            case 13:
                DrawHelper drawingStyle3 = (DrawHelper) p;
                return Unit.INSTANCE;
            case 14:
                CanvasContext context = (CanvasContext) p;
                return Unit.INSTANCE;
            case 15:
                CanvasContext context2 = (CanvasContext) p;
                return Unit.INSTANCE;
            case 16:
                return ((ResultSource) p).result();
            case 17:
                // Each write observer is called with p, in list order, while SnapshotRegistry.lock
                // is held; the list size is read once before the loop.
                synchronized (SnapshotRegistry.lock) {
                    List list = SnapshotRegistry.writeObservers;
                    int size = list.size();
                    while (i < size) {
                        ((Function1) list.get(i)).apply(p);
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 24:
                ((FilterEntry) p).getClass();
                // Any non-null FilterEntry passes.
                return Boolean.TRUE;
            case 25:
                TypeChecks.validateFrom((TypeDescriptor) p, 0);
                return Unit.INSTANCE;
            case 26:
                DrawHelper renderList = (DrawHelper) p;
                return Unit.INSTANCE;
            case 27:
                DrawHelper renderList2 = (DrawHelper) p;
                return Unit.INSTANCE;
            case 28:
                List list2 = (List) p;
                // Only the first two elements are read, as numbers: [3, 7] gives IntPair(3, 7),
                // and a list with fewer than two elements throws IndexOutOfBoundsException.
                return new IntPair(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            // Every kind without its own case lands here, including 18 to 23; the argument must be
            // a non-null Integer, but its value does not change the returned EmptyDefaults.value.
            default:
                ((Integer) p).getClass();
                return EmptyDefaults.value;
        }
    }
}
