package unnamed

/** Adapter: Kotlin's Pair as the code reads it, by its fields. */
open class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
