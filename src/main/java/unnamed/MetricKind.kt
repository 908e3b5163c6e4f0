package unnamed

/** The dashboard's detail pages: CPU (Reporting), Memory and Pools (Storage). */
enum class MetricKind { CPU, MEMORY, POOLS }
