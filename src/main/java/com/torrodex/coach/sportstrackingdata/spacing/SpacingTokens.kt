package com.torrodex.coach.sportstrackingdata.spacing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.torrodex.coach.sportstrackingdata.sizing.DpStates

/**
 * Spacing values of the theme, read through value as Dp.
 */
class SpacingTokens {
    /**
     * Each SpacingTokens instance holds its own states, so a write to one is not seen by another.
     */
    val small: MutableState<Dp> = DpStates.ofFloat(8f)
    val medium: MutableState<Dp> = DpStates.ofFloat(16f)
    val large: MutableState<Dp> = DpStates.ofFloat(24f)
}
