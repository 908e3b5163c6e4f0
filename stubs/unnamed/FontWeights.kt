package unnamed

import androidx.compose.ui.text.font.FontWeight

/** Adapter: the code's font weights, the real FontWeight ones. */
object FontWeights {
    @JvmField val bold = FontWeight.Bold
    @JvmField val emphasized = FontWeight.Medium
    @JvmField val titleWeight = FontWeight.SemiBold
    @JvmField val headerWeight = FontWeight.Medium
}
