package unnamed

import androidx.compose.ui.text.font.FontWeight

/** Adapter: the code's font-weight value, holding the real FontWeight. */
class TextWeight(@JvmField val real: FontWeight) {
    companion object {
        @JvmField val BOLD = TextWeight(FontWeight.Bold)
        @JvmField val MEDIUM = TextWeight(FontWeight.Medium)
    }
}
