/*
 * Builds a login callback: an authorized state hands its token to the view model. Otherwise, the
 * error's cause message is reported and the UI state is set to Error.
 */
package com.torrodex.coach.sportstrackingdata.authflow

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthUiState
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel
import kotlinx.coroutines.launch

fun LoginResultHandler(viewModel: AuthViewModel): (AuthState.AuthorizedState?, CoachException?) -> Unit = { t, e ->
    if (t != null) {
        viewModel.viewModelScope.launch {
            viewModel.onAuthorized(t.token)
        }
    } else {
        // When the error, its cause or the message is null, this gives the text "null", not a null
        // string.
        val message = (e?.cause?.message).toString()
        viewModel.viewModelScope.launch {
            viewModel.onLoginError(message)
        }
        viewModel.state.setValue(AuthUiState.Error)
    }
}
