/*
 * Adds a grey shimmer to a composable as a looping diagonal gradient that sweeps across its
 * background. The element's measured size is stored in remembered state. The sweep range and the
 * gradient's extent are both derived from that size. composed gives each modified element its own
 * size state and its own animation.
 */
package com.torrodex.coach.sportstrackingdata.shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmer(): Modifier = composed {

    // Starts at zero, so before the first layout the sweep range is 0 to 0 and the gradient stays
    // still.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "")
    // For a width of 100 the start x runs from -200 to 200 over one second, then jumps back and
    // repeats.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000)
        ),
        label = ""
    )

    // The gradient spans one width horizontally and the full height vertically from startOffsetX,
    // which gives a slanted band.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFFB8B5B5),
                Color(0xFF8F8B8B),
                Color(0xFFB8B5B5),
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    )
        .onGloballyPositioned {
            // Writing the measured size recomposes the modifier, which recomputes the sweep bounds
            // and the gradient end.
            size = it.size
        }
}
