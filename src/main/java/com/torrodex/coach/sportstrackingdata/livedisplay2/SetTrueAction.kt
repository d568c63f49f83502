/*
 * Function object that sets the held Compose boolean state to true whenever invoked.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay2

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
