package com.torrodex.coach.sportstrackingdata.tourdetail

import com.torrodex.coach.sportstrackingdata.runtime.MutableState

/**
 * Sets only the loading flag. Nothing here clears it.
 */
class ShowLoadingAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }

}
