/*
 * Holds the bike name popup state in one MutableLiveData, exposed as both state and
 * uiStateLiveData, and records a pairing analytics event. showEditBikeNamePopup resets the state
 * with setValue, so it must be called on the main thread, while dispatch turns each action into a
 * state with postValue, which any thread may call and which is delivered later on the main thread.
 * Save leaves the state to a coroutine launched in viewModelScope.
 */
package com.torrodex.ebike.ui.bikedetail.viewmodel

import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.bikedetail2.EditBikeNameState
import com.torrodex.coach.sportstrackingdata.bikedetail2.EditBikeNameSuspendLambda
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EditBikeNamePopupViewModel(private val trackEventUseCase: AnalyticsTracker) : ViewModel() {

    internal val mutableState = MutableLiveData<EditBikeNameState>()
    val state: MutableLiveData<EditBikeNameState> = mutableState

    /** The popup state, as the bike detail screen observes it. */
    val uiStateLiveData: MutableLiveData<EditBikeNameState> get() = mutableState

    /** Records that pairing was started from the bike detail screen. */
    fun pairButtonClicked() {
        trackEventUseCase.track(AnalyticsEvent.DevicePairingStart)
    }

    /**
     * Starts a new edit: the popup state is cleared, so a rename already applied is not applied
     * again when the screen observes the state anew.
     */
    fun showEditBikeNamePopup() {
        mutableState.value = EditBikeNameState(newName = "", dismiss = false, error = false)
    }

    fun dispatch(action: EditBikeNameAction) {
        when (action) {
            is EditBikeNameAction.Submit -> {
                val name = action.name
                // Null, empty and whitespace-only names such as "  " give an error state with an
                // empty name and the button enabled; any other name is kept with no error and the
                // button disabled.
                if (name.isNullOrBlank()) {
                    mutableState.postValue(
                        EditBikeNameState(
                            bikeName = "",
                            isError = true,
                            btnEnabled = true
                        )
                    )
                } else {
                    mutableState.postValue(
                        EditBikeNameState(
                            bikeName = name,
                            isError = false,
                            btnEnabled = false
                        )
                    )
                }
            }

            is EditBikeNameAction.Rename -> {
                mutableState.postValue(
                    EditBikeNameState(
                        bikeName = action.newName,
                        isError = true,
                        btnEnabled = false
                    )
                )
            }

            EditBikeNameAction.Save -> {
                // The launched block is given this view model and is cancelled if the view model
                // is cleared before it finishes.
                viewModelScope.launch(block = EditBikeNameSuspendLambda(this, null))
            }
        }
    }
}
