package com.torrodex.coach.sportstrackingdata.b1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Compose's state factory under the short name the code calls it by (u3.k): a mutable state
 * holding the value, with the default (structural equality) policy.
 */
object u3 {
    @JvmStatic
    fun <T> k(value: T): MutableState<T> = mutableStateOf(value)
}
