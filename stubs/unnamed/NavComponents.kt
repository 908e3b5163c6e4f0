package unnamed

/** Adapter: the code's cache of the dashboard icon, built on first use. */
object NavComponents {
    @JvmField var dashboardIcon: VectorIcon? = null

    /** ContentSwitcher(0), the restart of the apps list's header row: ComposeSupport.showAppInfoCard under another name. */
    @JvmStatic fun topNavContent(changed: Int, composer: Composer) = ComposeSupport.showAppInfoCard(changed, composer)
}
