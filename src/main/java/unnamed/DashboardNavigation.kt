package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/*
 * The dashboard screen's actions and effects (DashboardSections.dashboardScreen and its
 * ScreenContent): the drawer, back, the pages' closing, sign-out and refresh.
 */

/** Runs [body] as the suspend block the code hands to launch or LaunchedEffect. */
internal fun runSuspend(completion: Any?, body: suspend () -> Unit): Any? =
    @Suppress("UNCHECKED_CAST") body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

/** Kind 0 opens the drawer, kind 1 closes it. */
class DrawerTask(private val drawer: DrawerController, completion: Continuation<*>?, private val kind: Int) : (Any?, Any?) -> Any? {
    // startCoroutineUninterceptedOrReturn runs the block on the caller's thread until it first
    // suspends. It returns either the result or the suspended marker.
    override fun invoke(scope: Any?, completion: Any?) = runSuspend(completion) {
        if (kind == 0) drawer.real.open() else drawer.real.close()
    }
}

/** The home's "Open menu" button: opens the drawer on [scope]. */
class ScopeLaunchAction(private val kind: Int) : Producer {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var drawer: DrawerController? = null

    override fun provide(): Any {
        // The task always gets kind 0, so this opens the drawer whatever this action's own kind
        // is.
        MathUtils.launch(scope!!, null, DrawerTask(drawer!!, null, 0), 3)
        return Unit
    }
}

/** A page's back action: closes the page by clearing the state that opened it (kinds 10-12 a flag, 13-14 a selection). */
class PageCloser(private val kind: Int) : Producer {
    @JvmField var state: MutableState? = null

    override fun provide(): Any {
        // Kinds up to 12 hold a Boolean flag, which is reset to false. Later kinds hold a
        // selection, which is reset to null.
        state!!.setValue(if (kind <= 12) false else null)
        return Unit
    }
}

/** Sets [state] to the value given: the selected page (kind 2) or pool (kind 3). */
class StateSetter(private val kind: Int) : (Any?) -> Any? {
    @JvmField var state: MutableState? = null

    override fun invoke(value: Any?): Any {
        state!!.setValue(value)
        return Unit
    }
}

/** Back: closes the drawer if open, else the page on top (alerts, apps, system, a pool's disks, a detail page). */
class BackAction : Producer {
    @JvmField var drawer: DrawerController? = null
    @JvmField var scope: CoroutineScope? = null
    @JvmField var alertsOpen: MutableState? = null
    @JvmField var appsOpen: MutableState? = null
    @JvmField var systemOpen: MutableState? = null
    @JvmField var selection: MutableState? = null
    @JvmField var detail: MutableState? = null

    override fun provide(): Any {
        // Only the first match is closed on each press, in this order, so a drawer over a page
        // closes before the page.
        when {
            drawer!!.isOpen() -> DashboardSections.closeDrawer(scope, drawer)
            alertsOpen!!.value == true -> alertsOpen!!.setValue(false)
            appsOpen!!.value == true -> appsOpen!!.setValue(false)
            systemOpen!!.value == true -> systemOpen!!.setValue(false)
            selection!!.value != null -> selection!!.setValue(null)
            else -> detail!!.setValue(null)
        }
        return Unit
    }
}

/** Signs out once the view model reports the session ended (the server refused the saved credentials). */
class SignOutEffect(private val onSignOut: Producer, private val uiState: ReadableState, completion: Continuation<*>?, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any {
        // Read once per run. If signedOut is still false, this run does nothing.
        if ((uiState.value as DashboardUiState).signedOut) onSignOut.provide()
        return Unit
    }
}

/**
 * Whether the server on the local network may be reached: from SDK 37 on, only with the local
 * network permission.
 */
class VisibilityState(private val context: Context) {
    /**
     * Below SDK 37 no permission is checked.
     */
    fun isVisible() = Build.VERSION.SDK_INT < 37 ||
        context.checkSelfPermission("android.permission.ACCESS_LOCAL_NETWORK") == PackageManager.PERMISSION_GRANTED
}

/**
 * While the server can be reached, the live metrics and pools are fetched again every five
 * seconds; the system card is retried first if it failed for want of local network access.
 */
class VisibilityEffect(
    private val visibility: VisibilityState, private val viewModel: DashboardViewModel, private val uiState: ReadableState,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?) = runSuspend(completion) {
        // Without the permission, this run neither retries nor polls.
        if (!visibility.isVisible()) return@runSuspend
        if ((uiState.value as DashboardUiState).systemInfoLocalServerUnreachable) viewModel.retryLoadSystemInfo()
        while ((scope as CoroutineScope).isActive) {
            // The delay comes first, so the first refresh is 5,000 ms after start. The loop ends
            // when the scope is cancelled.
            delay(5000L)
            viewModel.refresh()
        }
    }
}
