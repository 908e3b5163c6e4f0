package unnamed

/** Adapter: the code's default column and row arrangements (see Arrangements). */
object ComposeKit {
    @JvmField val columnArrangement = Arrangements.TOP
    @JvmField val rowArrangement = Arrangements.START
}
