package com.torrodex.coach.sportstrackingdata.sizing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

/**
 * Holds a dp token value as observable state.
 */
object DpStates {
    /**
     * Each call makes a new state, so callers never share one.
     */
    @JvmStatic
    fun ofFloat(value: Float): MutableState<Dp> = mutableStateOf(Dp(value))
}
