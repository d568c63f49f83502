/*
 * Result callback for the profile update: a connected state runs the logged-in callback.
 */
package com.torrodex.coach.sportstrackingdata.nl

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.errors.CoachException

internal class StateUpdater(
    private val onLoggedIn: OnLoggedInCallback,
    private val viewModel: LoginStateViewModel,
) : (AuthState.ConnectedState?, CoachException?) -> Unit {
    override fun invoke(connected: AuthState.ConnectedState?, error: CoachException?) {
        if (connected != null) {
            onLoggedIn()
        }
        // The two checks are separate, so both fire when both arguments are non-null.
        if (error != null) {
            viewModel.state.value = LoginState.Error(error)
        }
    }
}
