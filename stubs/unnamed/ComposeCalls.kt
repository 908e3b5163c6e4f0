package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier as RealModifier

/**
 * Adapter: the real Compose UI, foundation and Material 3 calls behind the code's static holders
 * (Text, Spacer, Image, Surface, Button, Checkbox, the modifiers). The holders hand on the code's
 * arguments; these call the real library in Kotlin, whose names the Java side can't spell.
 */
object ComposeCalls {
    private fun color(value: Long) = if (value == 0L) Color.Unspecified else Color(value.toULong())

    /** A packed TextUnit: its type (sp or em) in bits 32-39, its value's float bits below. */
    private fun textUnit(value: Long) = Float.fromBits(value.toInt()).let {
        when (value and 0xFF00000000L) {
            0x100000000L -> it.sp
            0x200000000L -> it.em
            else -> TextUnit.Unspecified
        }
    }

    /** Compose's semantics Roles by their int value. */
    private val roles = Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) }

    @JvmStatic fun modifier(value: Any?): RealModifier = value as RealModifier? ?: RealModifier

    @JvmStatic fun padding(modifier: Any?, horizontal: Float, vertical: Float) =
        SizeModifier(modifier(modifier).padding(horizontal.dp, vertical.dp))

    @JvmStatic fun padding(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float) =
        SizeModifier(modifier(modifier).padding(start.dp, top.dp, end.dp, bottom.dp))

    @JvmStatic fun height(modifier: Any?, value: Float) = SizeModifier(modifier(modifier).height(value.dp))

    @JvmStatic fun size(modifier: Any?, value: Float) = SizeModifier(modifier(modifier).size(value.dp))

    @JvmStatic fun fillMaxWidth(modifier: Any?) = SizeModifier(modifier(modifier).fillMaxWidth())

    @JvmStatic fun fillMaxSize(modifier: Any?) = SizeModifier(modifier(modifier).fillMaxSize())

    @JvmStatic fun wrapContentHeight(modifier: Any?) = SizeModifier(modifier(modifier).wrapContentHeight())

    @JvmStatic fun safeDrawingPadding(modifier: Any?): RealModifier = modifier(modifier).safeDrawingPadding()

    @JvmStatic fun align(scope: BoxScope, modifier: Any?) = SizeModifier(with(scope) { modifier(modifier).align(Alignment.Center) })

    @JvmStatic fun verticalScroll(modifier: Any?, state: androidx.compose.foundation.ScrollState) =
        SizeModifier(modifier(modifier).verticalScroll(state))

    @JvmStatic fun toggleable(value: Boolean, enabled: Boolean, role: Int, onValueChange: Transform) =
        SizeModifier(RealModifier.toggleable(value, enabled = enabled, role = roles[role]) { onValueChange.invoke(it) })

    @JvmStatic @Composable fun rememberScrollState() = rememberScrollState(0)

    @JvmStatic @Composable fun painter(id: Int): Painter = painterResource(id)

    @JvmStatic @Composable fun typography(): TypeScale = MaterialTheme.typography.let {
        TypeScale(TextStyleSpec(it.titleLarge), TextStyleSpec(it.bodyMedium), TextStyleSpec(it.bodySmall))
    }

    @JvmStatic @Composable fun colors(): AppColors = MaterialTheme.colorScheme.let {
        AppColors(it.onSurfaceVariant.value.toLong(), it.error.value.toLong())
    }

    @JvmStatic @Composable fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        lineHeight: Long, maxLines: Int, style: TextStyleSpec?
    ) = Text(
        text, modifier(modifier), color(color), textUnit(fontSize), fontWeight = fontWeight, letterSpacing = textUnit(letterSpacing),
        lineHeight = textUnit(lineHeight), maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style?.real ?: TextStyle.Default
    )

    @JvmStatic @Composable fun spacer(modifier: Any?) = Spacer(modifier(modifier))

    @JvmStatic @Composable fun image(painter: Painter, description: String?, modifier: Any?) =
        Image(painter, description, modifier(modifier))

    @JvmStatic @Composable fun surface(modifier: Any?, content: ComposableLambda) =
        Surface(modifier(modifier)) { content.invoke(androidx.compose.runtime.currentComposer, 0) }

    @JvmStatic @Composable fun button(onClick: Producer, modifier: Any?, enabled: Boolean, content: ComposableLambda) =
        Button({ onClick.provide() }, modifier(modifier), enabled) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }

    @JvmStatic @Composable fun checkbox(checked: Boolean, onCheckedChange: Transform?, enabled: Boolean) =
        Checkbox(checked, onCheckedChange?.let { change -> { value: Boolean -> change.invoke(value); kotlin.Unit } }, enabled = enabled)
}
