/*
 * Draws a circular progress ring with a current/total label in its centre. DrawProgressRing stacks
 * the label and a Canvas in a centred Box. The Canvas draws a full track circle, then an arc from
 * the top whose sweep follows an animated ratio, and overlays the whole circle in completeColor
 * once current equals total. DrawProgressLabel builds one Text in which only the current count
 * switches to completeColor at completion, while the slash and total keep the label colour.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider

object RatioProgress {

    /**
     * Side of the square canvas in dp; the arc sizing uses the width alone, which matches the
     * height only because the canvas is square.
     */
    private const val INDICATOR_SIZE = 84f

    @Composable
    fun DrawProgressRing(
        current: Int,
        total: Int,
        trackColor: Color,
        progressColor: Color,
        completeColor: Color,
        modifier: Modifier = Modifier
    ) {
        val density = LocalDensity.current
        // The stroke is fixed at 6 dp, converted to pixels for the current density so the ring
        // keeps its thickness across screens.
        val strokeWidthPx = with(density) { 6.dp.toPx() }
        val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Round, join = StrokeJoin.Round)
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            DrawProgressLabel(
                current = current,
                total = total,
                labelColor = trackColor,
                currentColor = progressColor,
                completeColor = completeColor
            )
            // Starts at 0 and is remembered across recompositions, so the first display animates
            // up from empty and later changes animate from the last reached value.
            val progress = remember { Animatable(0f) }
            // Keyed on current and total, so the ring animates to each new ratio as the counts
            // change.
            LaunchedEffect(current, total) {
                // With current 3 and total 4 the target is 0.75, reached over 2000 ms with a fast
                // start that slows toward the end.
                progress.animateTo(
                    targetValue = current.toFloat() / total,
                    animationSpec = tween(2000, easing = LinearOutSlowInEasing)
                )
            }
            // Semantics report the unanimated ratio, so accessibility sees the final value at once
            // while the arc is still moving.
            Canvas(
                modifier = Modifier
                    .progressSemantics(current.toFloat() / total, 0f..1f)
                    .size(INDICATOR_SIZE.dp)
            ) {
                // Converts the animated ratio into degrees of sweep; 0.75 gives 270 degrees.
                val p =
                    progress.value * 360f
                val halfStroke = stroke.width / 2

                // The radius is pulled in by half a stroke so the stroke's outer edge touches the
                // canvas bounds instead of being clipped.
                drawCircle(
                    color = trackColor,
                    radius = this.size.minDimension / 2f - halfStroke,
                    style = stroke
                )

                // The arc is inset by half a stroke so it stays inside the canvas.
                val arcSide = this.size.width - 2 * halfStroke
                // Compose measures angles clockwise from three o'clock, so a start of 270 is
                // straight up and progress grows clockwise from the top.
                drawArc(
                    color = progressColor,
                    startAngle = 270f,
                    sweepAngle = p,
                    useCenter = false,
                    topLeft = Offset(halfStroke, halfStroke),
                    size = Size(arcSide, arcSide),
                    style = stroke
                )
                // Completion is judged from the raw counts, not the animation, so the complete
                // ring covers track and arc at once even mid-sweep.
                if (current == total) {
                    drawCircle(
                        color = completeColor,
                        radius = this.size.minDimension / 2f - halfStroke,
                        style = stroke
                    )
                }
            }
        }
    }

    @Composable
    fun DrawProgressLabel(
        current: Int,
        total: Int,
        labelColor: Color,
        currentColor: Color,
        completeColor: Color,
        modifier: Modifier = Modifier
    ) {
        val currentStyle = if (current == total)
            ThemeProvider.typography.textBoldMd.copy(color = completeColor)
        else
            ThemeProvider.typography.textBoldMd.copy(color = currentColor)
        val labelStyle = ThemeProvider.typography.textBoldSm.copy(color = labelColor)
        Text(
            text = buildAnnotatedString {
                // Each part carries its own span style so one Text renders mixed colours and
                // sizes; counts 3 and 4 produce "3/4".
                append(AnnotatedString("$current", currentStyle.toSpanStyle()))
                append(AnnotatedString("/", labelStyle.toSpanStyle()))
                append(AnnotatedString("$total", labelStyle.toSpanStyle()))
            },
            modifier = modifier
        )
    }
}
