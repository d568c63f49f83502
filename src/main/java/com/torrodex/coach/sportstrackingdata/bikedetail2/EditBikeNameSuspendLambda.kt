package com.torrodex.coach.sportstrackingdata.bikedetail2

import com.torrodex.coach.sportstrackingdata.uiutils.updateLiveDataState
import com.torrodex.ebike.ui.bikedetail.viewmodel.EditBikeNamePopupViewModel

suspend fun editBikeName(viewModel: EditBikeNamePopupViewModel) {
    // Replaces the whole state with dismiss and error cleared, keeping only the current newName.
    viewModel.mutableState.updateLiveDataState {
        EditBikeNameState(
            newName = newName,
            dismiss = false,
            error = false
        )
    }
}

/** The save of the bike name popup as a coroutine block (the completion argument is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EditBikeNameSuspendLambda(
    viewModel: EditBikeNamePopupViewModel,
    completion: Nothing?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { editBikeName(viewModel) }
