/*
 * Draws a warning sign, made of a stroked circle, a vertical bar and a filled dot below the bar,
 * and tints it with the error trailing icon color. Like CheckIcon, it caches the built vector in
 * WarningIconHolder.icon, so the paths are built only while that holder is null.
 */
package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.vectoricons.WarningIconHolder

internal class WarningErrorIcon(val colors: TextFieldColors) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        coloredIcon(
            color = colors.errorTrailingIconColor,
            // The vector is built on first use and cached afterwards.
            imageVector = WarningIconHolder.icon ?: ImageVector.Builder(
                name = "WarningError",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f).apply {
                // The first path has a stroke and a transparent fill, so the circle and the bar
                // are drawn as outlines 1.5 units wide.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.5f,
                    strokeLineMiter = 4f
                ) {
                    // A vertical bar runs at x 12 from y 7 to 14, and then a new subpath starts on
                    // the circle's left edge.
                    moveTo(12.0001f, 7f)
                    lineTo(12.0001f, 14f)
                    moveTo(2.8001f, 12f)
                    // Four cubic curves, one per quadrant, trace a circle of radius 9.2 centered
                    // at 12,12, since 12 minus 2.8 is 9.2. The control offset 5.081 is about 0.552
                    // of 9.2, the usual ratio for approximating a quarter circle.
                    curveTo(2.8001f, 6.919f, 6.9191f, 2.8f, 12.0001f, 2.8f)
                    curveTo(17.0811f, 2.8f, 21.2001f, 6.919f, 21.2001f, 12f)
                    curveTo(21.2001f, 17.081f, 17.0811f, 21.2f, 12.0001f, 21.2f)
                    curveTo(6.9191f, 21.2f, 2.8001f, 17.081f, 2.8001f, 12f)
                    close()
                }
                // The second path is filled and has no stroke. It draws a dot of radius 0.9
                // centered at 12,16.2, just below where the bar ends at 14.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(12f, 15.3f)
                    curveTo(11.503f, 15.3f, 11.1f, 15.703f, 11.1f, 16.2f)
                    curveTo(11.1f, 16.6971f, 11.503f, 17.1f, 12f, 17.1f)
                    curveTo(12.4971f, 17.1f, 12.9f, 16.6971f, 12.9f, 16.2f)
                    curveTo(12.9f, 15.703f, 12.4971f, 15.3f, 12f, 15.3f)
                    close()
                }
            }.build().also {
                WarningIconHolder.icon = it
            }
        )
    }
}
