package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ColorScheme as RealColorScheme

/*
 * Adapters: the apps page's (ComposeSupport.kt's) names for the code's own types and for Compose
 * values: density, the colour-scheme key and tokens, icon-button colours, bitmaps and their
 * painter, an outlined button, and a when's missing branch.
 */

typealias AppsScreenState = DashboardUiState
typealias Action0 = Producer
typealias MutableValueState = MutableValue
typealias SectionLambda = ContentSwitcher

/** The code's composition-local keys it reads with consume (a Function1 of the composer, see ThemeLocal). */
object Locals {
    @JvmField val density: (Any?) -> Any? = { composer -> DensityScope(Composer.wrap(composer).consume(LocalDensity) as Density) }
}

/** The current Density, with dp given as float. */
class DensityScope(@JvmField val real: Density) {
    fun roundToPx(dp: Float) = with(real) { dp.dp.roundToPx() }
}

object ColorSchemes {
    /** A token's colour in the scheme, packed. */
    @JvmStatic fun fromToken(scheme: ColorScheme, token: (RealColorScheme) -> Color) = token(scheme.real).value.toLong()
}

/** material3's FilledIconButton tokens, as its defaults read them. */
object IconButtonTokens {
    @JvmField val containerToken: (RealColorScheme) -> Color = { it.primary }
    @JvmField val contentToken: (RealColorScheme) -> Color = { it.onPrimary }
    @JvmField val disabledContainerToken: (RealColorScheme) -> Color = { it.onSurface }
    @JvmField val disabledContainerAlpha = 0.12f
    @JvmField val disabledContentToken: (RealColorScheme) -> Color = { it.onSurface }
    @JvmField val disabledContentAlpha = 0.38f
}

/** material3's IconButtonColors with packed colours. */
class IconButtonColors(
    private val containerColor: Long, private val contentColor: Long,
    private val disabledContainerColor: Long, private val disabledContentColor: Long,
) {
    fun copy(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long) = IconButtonColors(
        pick(containerColor, this.containerColor), pick(contentColor, this.contentColor),
        pick(disabledContainerColor, this.disabledContainerColor), pick(disabledContentColor, this.disabledContentColor),
    )

    val real get() = androidx.compose.material3.IconButtonColors(
        color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor)
    )

    private fun color(packed: Long) = Color(packed.toULong())

    /** As material3's copy: an unspecified colour keeps the one there was. */
    private fun pick(color: Long, old: Long) = if (color(color) == Color.Unspecified) old else color
}

/** The app's colour for a good state (a stopped app's start button, "Up to date"): the green of a healthy pool's dot. */
object StatusColors {
    @JvmField val highlight = ColorFactory.fromArgb(0xFF2E7D32L)
}

/** An Android bitmap as Compose's ImageBitmap. */
class AndroidImage(@JvmField val bitmap: Bitmap) {
    @JvmField val real = bitmap.asImageBitmap()
}

/** foundation's BitmapPainter of the whole image (size packed as IntSize), with the code's filter quality. */
class BitmapPainter(private val image: AndroidImage, private val size: Long) {
    @JvmField var filterQuality = 1
    private val filterQualities = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)
    val real by lazy {
        androidx.compose.ui.graphics.painter.BitmapPainter(image.real, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()), filterQualities[filterQuality])
    }
}

object WhenErrors {
    @JvmStatic fun noBranch(): Nothing = throw NoWhenBranchMatchedException()
}

/** material3's OutlinedButton under the code's call shape (see OutlinedButtons). */
fun showAppPanel(
    onClick: Action0, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, contentPadding: Any?,
    content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) = OutlinedButtons.button(onClick, modifier, enabled, content, composer, defaults)
