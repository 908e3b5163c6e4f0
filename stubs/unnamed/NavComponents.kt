package unnamed

/** Adapter: the code's cache of the dashboard icon, built on first use. */
object NavComponents {
    @JvmField var dashboardIcon: VectorIcon? = null
}
