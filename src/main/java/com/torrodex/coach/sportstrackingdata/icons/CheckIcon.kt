/*
 * Draws a check mark tinted with the success trailing icon color from TextFieldColors and passes
 * it to coloredIcon. The vector is kept in CheckIconHolder.icon, so the builder below runs only
 * while that holder is still null.
 */
package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.vectoricons.CheckIconHolder

internal class CheckIcon(val colors: TextFieldColors) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        coloredIcon(
            color = colors.successTrailingIconColor,
            // The vector is built on first use and cached afterwards.
            imageVector = CheckIconHolder.icon ?: ImageVector.Builder(
                name = "Check",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f).apply {
                // Only the stroke is drawn: the fill is fully transparent, and the 1.5 width is in
                // units of the 24 by 24 viewport.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.5f,
                    strokeLineMiter = 4f
                ) {
                    // Two segments form the check, from the upper right down to the bottom point
                    // at 9.8,17, then up to the left end at 4.2,11.4.
                    moveTo(19.8f, 7f)
                    lineTo(9.7999f, 17f)
                    lineTo(4.2f, 11.4f)
                }
            }.build().also {
                CheckIconHolder.icon = it
            }
        )
    }
}
