package com.torrodex.coach.sportstrackingdata.indicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

/**
 * A ring with an arrow head that grows as state.value goes from 40 % to 100 % of state.max and
 * turns further past it. It is faint (alpha 0.3) below max and fades to full alpha once max is
 * reached.
 */
@Composable
fun ArcIndicator(state: ProgressState, color: Color, modifier: Modifier = Modifier) {
    val arrow = remember { Path().apply { fillType = PathFillType.EvenOdd } }
    val targetAlpha by remember(state) {
        derivedStateOf { if (state.value / state.max >= 1f) 1f else 0.3f }
    }
    val alphaState = animateFloatAsState(targetValue = targetAlpha, animationSpec = tween(300), label = "alpha")

    Canvas(modifier.semantics { contentDescription = "Refreshing" }) {
        val progress = state.value / state.max
        val adjusted = (min(1f, progress) - 0.4f).coerceAtLeast(0f) * 5 / 3
        val over = (abs(progress) - 1f).coerceIn(0f, 2f)
        val overflow = over - over.pow(2) / 4
        val rotation = (-0.25f + adjusted * .4f + overflow) * .5f
        val startAngle = rotation * 360f
        val endAngle = (0.8f * adjusted + rotation) * 360f
        val spec = ArcSpec(rotation, startAngle, endAngle, min(1f, adjusted))
        val alpha = alphaState.value

        rotate(rotation) {
            with(ArcDrawing) {
                val radius = insetDp.toPx() + strokeDp.toPx() / 2f
                val bounds = Rect(
                    size.center.x - radius, size.center.y - radius,
                    size.center.x + radius, size.center.y + radius,
                )
                drawArc(
                    color = color,
                    alpha = alpha,
                    startAngle = startAngle,
                    sweepAngle = endAngle - startAngle,
                    useCenter = false,
                    topLeft = Offset(bounds.left, bounds.top),
                    size = bounds.size,
                    style = Stroke(width = strokeDp.toPx(), cap = StrokeCap.Square),
                )
                drawIndicator(arrow, bounds, color, alpha, spec)
            }
        }
    }
}
