package unnamed

/** Adapter: the code's cache of the dashboard icon, built on first use. */
object NavComponents {
    @JvmField var dashboardIcon: VectorIcon? = null

    /** The drawer's header, DashboardParts.drawerHeader. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun topNavContent(changed: Int, composer: Composer) {
        (DashboardParts.drawerHeader as (Any?, Any?) -> Any?).invoke(composer.real, changed)
    }
}
