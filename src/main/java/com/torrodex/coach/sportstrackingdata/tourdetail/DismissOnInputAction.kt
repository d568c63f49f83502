/*
 * Callable taking a string that ignores its value and always sets the shared visibility state to
 * false.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.runtime.MutableState

class DismissOnInputAction(private val mutableState: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(it: String) {
        mutableState.value = false
    }

}
