package unnamed

import androidx.compose.ui.text.font.FontWeight

/** Adapter: a name the code gives its font weights, the real FontWeight ones. */
object Capitalization {
    @JvmField val EMPHASIS = FontWeight.Medium
    @JvmField val STRONG = FontWeight.SemiBold
}
