package unnamed

/** The drawer entry shown as selected for the page on screen. */
enum class NavDestination { DASHBOARD, STORAGE, REPORTING, APPS, SYSTEM }
