/*
 * Suspend function object that sets showBottomSheet to true directly within the calling coroutine,
 * without launching a new one.
 */
package com.torrodex.coach.sportstrackingdata.tours

import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

class SetImportFlagLambda(private val state: SheetStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.showBottomSheet.value = true
    }
}
