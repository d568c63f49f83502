package com.torrodex.coach.sportstrackingdata.icon

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.torrodex.coach.sportstrackingdata.sizing.DpStates

/**
 * Icon sizes of the theme, read through value as Dp.
 */
class IconSizeTokens {
    val small: MutableState<Dp> = DpStates.ofFloat(16f)
    val medium: MutableState<Dp> = DpStates.ofFloat(24f)
    val large: MutableState<Dp> = DpStates.ofFloat(32f)
}
