package com.torrodex.coach.sportstrackingdata.tourdetail

import com.torrodex.coach.sportstrackingdata.runtime.MutableState

/**
 * Sets visibility to true. Calling it again has no further effect.
 */
class ShowDialogAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
