package com.torrodex.coach.sportstrackingdata.swipeactions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Returns 100dp in pixels for the given density, e.g. 200f at density 2.
 */
class DpToPxProvider(private val density: Density) : () -> Float {
    override fun invoke(): Float {
        return with(density) { 100.dp.toPx() }
    }
}
