/*
 * Callable that sets the given visibility state to true, showing whatever reads it.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.runtime.MutableState

class ShowDialogAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
