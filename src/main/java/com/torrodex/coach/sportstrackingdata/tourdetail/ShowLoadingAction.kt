/*
 * Callable that sets the given visibility state to true, the same behaviour as ShowDialogAction.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.runtime.MutableState

class ShowLoadingAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }

}
