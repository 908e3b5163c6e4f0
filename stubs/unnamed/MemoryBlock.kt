package unnamed

/** Adapter: another name the code gives spaced arrangements (see Arrangements). */
object MemoryBlock {
    @JvmStatic fun spacedBy(dp: Float) = Arrangements.spacedBy(dp)
}
