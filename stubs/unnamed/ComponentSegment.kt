package unnamed

/** Adapter: another name the code gives Kotlin's Pair; see [ValuePair]. */
class ComponentSegment(first: Any?, second: Any?) : ValuePair(first, second)
