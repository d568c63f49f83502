/*
 * Callable that hides a dialog through its visibility state, then runs the supplied follow-up
 * action.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.runtime.MutableState

class HideDialogAction(
    val dialogVisibility: MutableState<Boolean>,
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The dialog is marked hidden first, so action already sees the state as false.
        dialogVisibility.value = false
        action()
    }
}
