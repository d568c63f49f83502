package com.torrodex.coach.sportstrackingdata.elevation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.torrodex.coach.sportstrackingdata.sizing.DpStates

/**
 * Elevations of the theme, read through value as Dp.
 */
class ElevationTokens {
    /**
     * Values are in dp; each instance holds its own states.
     */
    val none: MutableState<Dp> = DpStates.ofFloat(0f)
    val raised: MutableState<Dp> = DpStates.ofFloat(2f)
    val overlay: MutableState<Dp> = DpStates.ofFloat(8f)
}
