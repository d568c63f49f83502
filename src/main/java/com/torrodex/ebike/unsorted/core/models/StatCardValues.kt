/*
 * Three integers describing one stat card metric's state.
 */
package com.torrodex.ebike.unsorted.core.models

import androidx.annotation.Keep

@Keep
data class StatCardValues(
    val currentValue:   Int,
    val remainingValue: Int,
    val progress:       Int,
)
