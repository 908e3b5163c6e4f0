/*
 * Every class here is a restart lambda for one of DashboardSections' composables. Each subclass
 * stores the arguments of one call in public fields. DashboardRestart.invoke casts the composer
 * and hands it to the subclass's restart, which calls the same DashboardSections function again
 * with those stored fields. The fields have to hold the call's arguments before the lambda runs,
 * because restart reads them without checks and casts some of them. Bit 0 of every change mask is
 * forced on in one shared helper.
 */
package unnamed


/*
 * The restart lambdas of DashboardSections' composables: each calls its composable again with the
 * arguments it saved, when the runtime recomposes that scope on its own.
 */

/** The base of these restarts and of ResourceChartsKt's (ChartRestarts.kt). */
abstract class DashboardRestart : (Any?, Any?) -> Any? {
    /**
     * Bit 0 is always set before the mask goes through Flags.updateChangedFlags. Subclasses that
     * keep no saved mask pass 0, so they send 1 through it. Example: a saved mask of 6 becomes 7.
     */
    protected fun flags(changed: Int) = Flags.updateChangedFlags(changed or 1)

    /**
     * The changed argument is ignored and only the composer is used, cast to Composer. Unit is
     * returned whatever restart yields.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        restart(composer as Composer)
        return Unit
    }

    abstract fun restart(composer: Composer)
}

/** Kind 0 poolsAndStorageSection (pools, loading, message, onClick), kind 1 dashboardScreen (openSocketViewer, onRefresh, onSignOut, modifier). */
class SectionRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var flag = false
    @JvmField var action: Producer? = null
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null

    /**
     * Kind 0 calls poolsAndStorageSection, with primary as the pool list and secondary as the
     * message. Any other kind calls dashboardScreen, with primary as a Producer and secondary as
     * the modifier. In both calls flag fills the boolean argument and action fills the Producer
     * slot before the composer.
     */
    override fun restart(composer: Composer) = if (kind == 0) {
        DashboardSections.poolsAndStorageSection(primary as List<*>, flag, secondary as String?, action, composer, flags(0))
    } else {
        DashboardSections.dashboardScreen(flag, action, primary as Producer, secondary as UiModifier?, composer, flags(0))
    }
}

class StatusCardRestart : DashboardRestart() {
    @JvmField var state: DashboardUiState? = null
    @JvmField var action: String? = null
    @JvmField var onDismiss: Producer? = null
    @JvmField var content: ((Any?) -> Any?)? = null
    @JvmField var onDoubleClick: Producer? = null
    @JvmField var modifier: UiModifier? = null
    @JvmField var onAction: ((Any?, Any?) -> Any?)? = null
    @JvmField var changed = 0
    @JvmField var defaults = 0

    /**
     * The state and the six callback and modifier fields go back in their saved order. The saved
     * mask passes through flags, and defaults is passed unchanged.
     */
    override fun restart(composer: Composer) =
        DashboardSections.dashboard(state, action, onDismiss, content, onDoubleClick, modifier, onAction, composer, flags(changed), defaults)
}

class MessageWithRetryRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var message: String? = null
    @JvmField var onRetry: Producer? = null
    @JvmField var changed = 0

    override fun restart(composer: Composer) = DashboardSections.messageWithRetry(message, onRetry, composer, flags(changed))
}

class KeyValueRowRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var label: String? = null
    @JvmField var value: String? = null

    override fun restart(composer: Composer) = DashboardSections.keyValueRow(label, value, composer, flags(0))
}

class UsageBarRestart : DashboardRestart() {
    @JvmField var label: String? = null
    @JvmField var percent = 0.0
    @JvmField var compact = false
    @JvmField var changed = 0
    @JvmField var defaults = 0

    override fun restart(composer: Composer) = DashboardSections.usageBar(label, percent, compact, composer, flags(changed), defaults)
}

class LoadingIndicatorRestart : DashboardRestart() {
    /**
     * Here the mask comes before the composer, the reverse of the other restarts.
     */
    override fun restart(composer: Composer) = DashboardSections.loadingIndicator(flags(0), composer)
}

class ProgressRowRestart : DashboardRestart() {
    @JvmField var color = 0L
    @JvmField var label: String? = null
    @JvmField var bytes = 0L
    @JvmField var changed = 0

    override fun restart(composer: Composer) = DashboardSections.progressRow(color, label, bytes, composer, flags(changed))
}

class PoolDetailRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var pool: PoolSummary? = null

    override fun restart(composer: Composer) = DashboardSections.poolUsageDetail(pool, composer, flags(0))
}

class DonutChartRestart : DashboardRestart() {
    @JvmField var values: List<*>? = null
    @JvmField var height = 0f
    @JvmField var changed = 0

    override fun restart(composer: Composer) = DashboardSections.donutChart(values, height, composer, flags(changed))
}

class StatusDotRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var value = false

    override fun restart(composer: Composer) = DashboardSections.statusDot(value, composer, flags(0))
}

class TitledSectionRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var title: String? = null
    @JvmField var icon: ContentSlot? = null
    @JvmField var onClick: Producer? = null
    @JvmField var content: ContentSlot? = null
    @JvmField var changed = 0
    @JvmField var defaults = 0

    override fun restart(composer: Composer) = DashboardSections.titledSection(title, icon, onClick, content, composer, flags(changed), defaults)
}
