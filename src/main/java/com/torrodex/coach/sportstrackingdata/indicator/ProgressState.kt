package com.torrodex.coach.sportstrackingdata.indicator

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/**
 * How far a pull has gone: value out of max (max is the distance that triggers the action). value
 * is snapshot state, so the indicator drawn from it follows every change.
 */
class ProgressState(max: Float, value: Float = 0f) {
    init {
        require(max > 0f) { "max must be positive" }
    }

    val max: Float = max

    var value: Float by mutableFloatStateOf(value)
}
