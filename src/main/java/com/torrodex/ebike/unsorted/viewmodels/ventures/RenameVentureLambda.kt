package com.torrodex.ebike.unsorted.viewmodels.ventures

import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success

// Renames the venture remotely; a failing request is ignored, an error result is reported to the state.
internal suspend fun VentureDetailsViewModel.renameVentureLambda(ventureId: String, name: String) {

    // A thrown request ends the rename with no state change; only a returned result goes on to
    // update the state.
    val result = try {
        remoteVentureRepository.renameVenture(ventureId, name)
    } catch (e: Exception) {
        return
    }

    try {
        when (result) {
            is Success -> {
                (state.getValue() as? VentureDetailsState.Success)?.let {
                    // The new name is applied only when the current state is Success; any other
                    // state is left as it is.
                    state.setValue(it.copy(name = name))
                }
            }
            is ErrorResult, null -> state.postValue(VentureDetailsState.RenameVentureError)
        }
    } catch (ignored: Exception) {
    }
}
