package unnamed

/** Adapter: a name the code gives its title font weight, the real one. */
object FontWeight {
    @JvmField val titleWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
}
