/*
 * Plain () -> Unit callback. Each call launches a coroutine in the given scope that sets
 * showBottomSheet to true, so the flag changes after invoke returns, not during it.
 */
package com.torrodex.coach.sportstrackingdata.tours

import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchFlagLambda(
    private val scope: CoroutineScope,
    private val state: SheetStateHolder
): () -> Unit {
    override fun invoke() {
        scope.launch {
            state.showBottomSheet.value = true
        }
    }
}
