/*
 * A two-argument function object that holds the drawer's inputs in public fields and, when
 * invoked, passes itself and the unwrapped composer to DashboardParts.drawer, which reads those
 * inputs from this object.
 */
package unnamed;

import com.milatec.TrueNasApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The drawer: an item per page, the one on screen ([destination]) selected, and Logout. */
public final class DrawerContent implements Function2<Object, Object, Object> {
    public TrueNasApplication application;
    public NavDestination destination;
    public boolean openSocketViewer;
    public Producer onRefresh;
    public CoroutineScope scope;
    public DrawerController drawer;
    public Producer onSignOut;
    public MutableState uiState;
    public MutableState appsOpen;
    public MutableState systemOpen;
    public MutableState alertsOpen;
    public MutableState selection;
    public MutableState detail;

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed flags sent on are always 0, whatever the caller passes as the second
        // argument.
        DashboardParts.drawer(this, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
