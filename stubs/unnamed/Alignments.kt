package unnamed

/** Adapter: the code's base modifier for a Scaffold content column, Modifier itself. */
object Alignments {
    @JvmField val DEFAULT = UiModifier.NONE
}
