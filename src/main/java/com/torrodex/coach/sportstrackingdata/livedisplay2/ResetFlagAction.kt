/*
 * When invoked, sets the sheet holder's showBottomSheet flag to false, then runs the completion
 * callback.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay2

import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder

class ResetFlagAction(private val flagState: SheetStateHolder, private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        flagState.showBottomSheet.value = false
        onComplete()
    }
}
