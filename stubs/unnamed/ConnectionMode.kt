package unnamed

/** Adapter: the code's name for material3's DrawerValue. */
enum class ConnectionMode { Closed, Open }
