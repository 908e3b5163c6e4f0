package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws lineChart's series on its canvas, each as a line in its colour: time runs across from
 * [minTime] over [timeSpan] seconds, values up from [minValue] over [valueRange].
 */
class LineChartDrawer : (DrawScope) -> Unit {
    @JvmField var series: List<*> = emptyList<Any>()
    @JvmField var minTime = 0L
    @JvmField var timeSpan = 1L
    @JvmField var minValue = 0.0
    @JvmField var valueRange = 1.0

    override fun invoke(scope: DrawScope) = with(scope) {
        for (entry in series) {
            // Every entry must be a ColoredSeries and every point a DataPoint, or these casts
            // throw.
            entry as ColoredSeries
            val path = Path()
            entry.points.forEachIndexed { index, point ->
                point as DataPoint
                // Example: minTime 1000, timeSpan 600 and a point at 1300 give x at half the
                // width. This is float division, so a timeSpan of 0 yields an infinite or NaN x
                // rather than an exception.
                val x = (point.timestamp - minTime).toFloat() / timeSpan * size.width
                // Canvas y grows downward, so the scaled value is taken from the height. Example:
                // minValue 0, valueRange 100, value 25 and height 400 give y = 300.
                val y = size.height - ((point.value - minValue) / valueRange).toFloat() * size.height
                // The first point only starts the path, so a series with a single point draws
                // nothing visible.
                if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            // The stroke is 2 dp turned into pixels with the canvas density, so lines keep the
            // same look across screens.
            drawPath(path, Color(entry.color.toULong()), style = Stroke(2.dp.toPx()))
        }
    }
}
