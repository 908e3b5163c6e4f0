package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * The dashboard's bound references to its view model's methods, as ScreenContent makes
 * them: (arity, view model, owner, name, signature, flags, kind). The first commit's
 * ViewTaskHandler.java, library code but for kinds 1-5, stays out of the build.
 */

/** The no-argument actions. */
class ViewTaskHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Producer {
    override fun provide(): Any {
        // boundReceiver must be a DashboardViewModel, or the cast throws.
        val viewModel = boundReceiver as DashboardViewModel
        // Kind 5 and any other value not listed fall to loadSystemSettings.
        when (kind) {
            1 -> viewModel.loadAlerts()
            2 -> viewModel.retryLoadSystemInfo()
            3 -> viewModel.loadApps()
            4 -> viewModel.upgradeAllOutdatedApps()
            else -> viewModel.loadSystemSettings()
        }
        return Unit
    }
}

/** The one-argument actions. */
class StateActionLambda(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The List cast cannot check element types at runtime, so a wrong element fails only when the
     * view model reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        val viewModel = boundReceiver as DashboardViewModel
        when (kind) {
            1 -> viewModel.saveServiceChanges(value as List<ServiceChange>)
            // value must be a boxed Long; an Int fails the cast.
            2 -> viewModel.loadCpuPageHistory(value as Long)
            3 -> viewModel.loadMetricsHistory(value as Long)
            4 -> viewModel.loadPoolDetail(value as Int)
            else -> viewModel.dismissAlert(value as String)
        }
        return Unit
    }
}

/** upgradeApp with the upgrade's time limit left at its default, 45 minutes (as for upgrading every app). */
class ParamActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * kind is not consulted; every instance upgrades one app.
     */
    override fun invoke(value: Any?): Any {
        (boundReceiver as DashboardViewModel).upgradeApp(value as String, 2_700_000L)
        return Unit
    }
}

/** The two-argument actions: a pool's disks over a time window (kind 0), an app started or stopped (kind 1). */
class BiActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any {
        val viewModel = boundReceiver as DashboardViewModel
        // Any kind other than 0 becomes setAppRunning.
        if (kind == 0) viewModel.loadPoolDiskDetails(first as Int, second as Long) else viewModel.setAppRunning(first as String, second as Boolean)
        return Unit
    }
}
