/*
 * Draws a progress ring for a ProgressState. Each time it is called, it turns value / max into
 * start and end angles and rotates the canvas about its centre. It then strokes the arc in a
 * square around that centre, sized from ArcDrawing's inset and stroke, and gives the same bounds,
 * colour, alpha and an ArcSpec to drawIndicator. Alpha is read from the supplied State on every
 * draw, so it can change without building a new lambda.
 */
package com.torrodex.coach.sportstrackingdata.indicator

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.Path
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

private class ArcDrawLambda(
    private val state: ProgressState,
    private val alphaState: State<Float>,
    private val color: Color,
    private val colorFilter: Path?
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val progress = with(state) { value / max }
        val pStart = 0.4f
        val pEnd = 1f
        // Maps progress from 0.4 to 1 onto 0 to 1, and stays 0 below 0.4. For example, progress
        // 0.7 gives xps 0.5.
        val xps = (min(pEnd, progress) - pStart).coerceAtLeast(0f) * 5 / 3
        val overF = (abs(progress) - pEnd).coerceAtLeast(0f)
            .coerceAtMost(2f)
        // The overshoot past max is capped at 2 and eased as f - f²/4. This gives 0 at 0, 0.4375
        // at 0.5 and 1 at 2.
        val overArc = overF - overF.pow(2) / 4
        val overflow = overArc
        val startOffset = -0.25f
        val arcOffset = (startOffset + xps * .4f + overflow) * .5f
        val startAngle = 360f * arcOffset
        // At progress 0.7, arcOffset is -0.025, startAngle is -9° and sweepAngle is 135°. drawArc
        // then sweeps 144°.
        val sweepAngle = (0.8f * xps + arcOffset) * 360f
        val scale = min(1f, xps)
        val alpha = alphaState.value
        val arcSpec = ArcSpec(arcOffset, startAngle, sweepAngle, scale)

        scope.withTransform({
            rotate(arcOffset, pivot = scope.center)
        }) {
            with(ArcDrawing) {
                val ringInsets = insetDp.toPx()
                val ringStroke = strokeDp.toPx()
                val ringRadius = ringStroke / 2f + ringInsets
                val size = scope.size.center
                val topLeft = Offset(size.x - ringRadius, size.y - ringRadius)
                val bounds = Rect(
                    topLeft.x, topLeft.y,
                    size.x + ringRadius, size.y + ringRadius
                )
                scope.drawArc(
                    color = color,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle - startAngle,
                    useCenter = false,
                    size = bounds.size,
                    topLeft = topLeft,
                    alpha = alpha,
                    style = Stroke(width = ringStroke, cap = StrokeCap.Square)
                )
                scope.drawIndicator(colorFilter, bounds, color, alpha, arcSpec)
            }
        }
    }
}
