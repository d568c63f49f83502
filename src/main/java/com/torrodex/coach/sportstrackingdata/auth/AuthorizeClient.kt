package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.errors.CoachException

/**
 * Starts the sign-in flow of the login SDK; [callback] receives the authorized state once the
 * tokens are stored, or the error that ended the flow.
 */
fun AuthViewModel2.authorizeClient(callback: (AuthState.AuthorizedState?, CoachException?) -> Unit) {
    // Any state that is not AuthorizedState reaches callback as null, together with whatever error
    // came with it.
    AuthViewModel2.startAuthorization(this) { state, error ->
        callback(state as? AuthState.AuthorizedState, error)
    }
}
