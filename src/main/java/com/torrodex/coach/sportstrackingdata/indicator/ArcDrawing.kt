package com.torrodex.coach.sportstrackingdata.indicator

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * Sizes of the progress ring and the arrow head drawn at its end.
 */
object ArcDrawing {
    /** Radius of the ring's centre line, inside the stroke. */
    val insetDp = 5.5.dp

    /** Width of the ring's stroke. */
    val strokeDp = 2.5.dp

    /** Width and height of the arrow head at full scale. */
    val arrowWidthDp = 10.dp
    val arrowHeightDp = 5.dp

    /**
     * Draws the arrow head at the ring's end: a triangle on the ring's right side, scaled by
     * spec.scale and turned to spec.endAngle about the centre of bounds. arrow is reused when
     * given (it is reset first), so no path is allocated per frame.
     */
    fun DrawScope.drawIndicator(arrow: Path?, bounds: Rect, color: Color, alpha: Float, spec: ArcSpec) {
        val path = arrow ?: Path()
        path.reset()
        val width = arrowWidthDp.toPx() * spec.scale
        val height = arrowHeightDp.toPx() * spec.scale
        path.moveTo(0f, 0f)
        path.lineTo(width, 0f)
        path.lineTo(width / 2f, height)
        val radius = min(bounds.width, bounds.height) / 2f
        path.translate(Offset(radius + bounds.center.x - width / 2f, bounds.center.y + strokeDp.toPx() / 2f))
        path.close()
        rotate(degrees = spec.endAngle, pivot = bounds.center) {
            drawPath(path = path, color = color, alpha = alpha)
        }
    }
}
