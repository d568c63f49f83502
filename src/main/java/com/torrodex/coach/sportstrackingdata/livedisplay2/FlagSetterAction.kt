/*
 * Sets the sheet holder's showBottomSheet flag to true, then calls the completion callback,
 * without suspending itself.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay2

import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder

class FlagSetterAction(private val flagState: SheetStateHolder, private val onComplete: () -> Unit) {
    suspend fun run() {
        flagState.showBottomSheet.value = true
        onComplete()
    }
}
