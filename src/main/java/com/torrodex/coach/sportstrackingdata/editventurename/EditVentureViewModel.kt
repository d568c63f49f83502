/*
 * Turns edit-name actions into EditVentureNameState values and publishes them through a LiveData
 * that starts with no value. SubmitNameAction sets the venture id and name. NameChangedAction only
 * succeeds if a non-blank id is already in state. SaveNameAction rebuilds the current state inside
 * a coroutine in viewModelScope, with both flags cleared.
 */
package com.torrodex.coach.sportstrackingdata.editventurename

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.uiutils.updateLiveDataState
import kotlinx.coroutines.launch

internal class EditVentureViewModel : ViewModel() {

    private val mutableState: MutableLiveData<EditVentureNameState> =
        MutableLiveData<EditVentureNameState>()

    val state: MutableLiveData<EditVentureNameState> = mutableState

    fun handleAction(action: EditVentureAction) {
        when (action) {
            is SubmitNameAction -> {
                // The check `?.isBlank() != false` is true for null as well as for blank text. So
                // a null ventureId, or a newName of "  ", produces the error state with empty
                // fields and dismiss set.
                if ((action.ventureId?.isBlank() != false) || (action.newName?.isBlank() != false)) {
                    mutableState.value = EditVentureNameState("", "", true, true)
                    return
                }
                mutableState.value = EditVentureNameState(action.ventureId, action.newName, false, false)
            }

            is NameChangedAction -> {
                // The id must come from an earlier successful submit. With no state yet, or with
                // an error state whose id is empty, the change becomes an error. Otherwise the new
                // name is stored and dismiss is set to true.
                state.value?.ventureId?.takeIf { it.isNotBlank() }?.let { mutableVentureId ->
                    mutableState.value = EditVentureNameState(mutableVentureId, action.newName, true, false)
                } ?: run {
                    mutableState.value = EditVentureNameState("", "", true, true)
                }
            }

            SaveNameAction -> {
                viewModelScope.launch {
                    // The block reads ventureId and newName from its receiver, which is the
                    // current state. It returns them with dismiss and error both false.
                    mutableState.updateLiveDataState {
                        EditVentureNameState(
                            ventureId = ventureId,
                            newName = newName,
                            dismiss = false,
                            error = false
                        )
                    }
                }
            }
        }
    }
}
