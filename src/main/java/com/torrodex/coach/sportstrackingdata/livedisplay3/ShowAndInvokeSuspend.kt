/*
 * Coroutine-scope block that shows the bottom sheet and then runs onDone; nothing in it suspends,
 * so both steps run back to back.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

class ShowAndInvokeSuspend(
    private val holder: SheetStateHolder,
    private val onDone: () -> Unit,
) {
    suspend operator fun CoroutineScope.invoke() {
        holder.showBottomSheet.value = true
        onDone()
    }
}
