package com.torrodex.ride.inappreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.feedback2.SendCommentUiState as SendCommentState
import com.torrodex.coach.sportstrackingdata.reviewusecases.ByteStreamHolder as SendCommentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendCommentViewModel(
    private val sendCommentToFireBaseUseCase: SendCommentUseCase
) : ViewModel() {

    private val state = MutableStateFlow(SendCommentState(false, false))
    /**
     * Eagerly starts sharing at construction, so stateFlow already holds a value before any
     * collector subscribes.
     */
    val stateFlow = state.stateIn(viewModelScope, SharingStarted.Eagerly, SendCommentState(false, false))

    /** The state the feedback page is drawn from. */
    val uiState get() = stateFlow

    init {
        val initialized = true
        state.update { currentState ->
            currentState.copy(initialized = initialized)
        }
    }

    fun sendComment(comment: String) {
        // Runs in viewModelScope and is cancelled when the view model is cleared; a stored comment
        // replaces the send button with the comment message.
        viewModelScope.launch {
            val sent = sendCommentToFireBaseUseCase(comment)
            state.update { it.copy(hasSucces = sent) }
        }
    }
}
