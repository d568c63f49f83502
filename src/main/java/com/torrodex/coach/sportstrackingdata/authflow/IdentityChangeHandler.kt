/*
 * Builds a callback for identity-change results: a connected state goes either to profile
 * completion or to applying the user's first and last name as a preference, and any error goes to
 * the view model. Each branch runs in its own coroutine on the view model's scope.
 */
package com.torrodex.coach.sportstrackingdata.authflow

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.auth2.Identity2
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel
import com.torrodex.ride.data.preference.model.UserPreference
import kotlinx.coroutines.launch

fun IdentityChangeHandler(viewModel: AuthViewModel): (AuthState.ConnectedState?, CoachException?) -> Unit = { t, e ->
    if (t != null) {
        val identity = t.identityResponse.identity
        // A missing name or an unspecified gender sends the user to profile completion
        if (identity.firstname.isEmpty() || identity.lastname.isEmpty() || identity.gender == Identity2.Gender.UNSPECIFIED) {
            viewModel.viewModelScope.launch {
                viewModel.completeProfile()
            }
        } else {
            viewModel.viewModelScope.launch {
                val connectedIdentity = t.identityResponse.identity
                viewModel.applyUserPreference(UserPreference(connectedIdentity.firstname, connectedIdentity.lastname))
            }
        }
    }
    if (e != null) {
        // This check does not depend on the state, so a call with both a state and an error
        // launches two coroutines.
        viewModel.viewModelScope.launch {
            viewModel.handleError(e)
        }
    }
}
