/*
 * Holds a color and a vector as fields and, when invoked as a composable lambda, passes both
 * unchanged to coloredIcon.
 */
package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Restarts coloredIcon when its scope is recomposed.
internal class ColoredIcon(
    val color: Color,
    val imageVector: ImageVector
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        coloredIcon(color, imageVector)
    }
}
