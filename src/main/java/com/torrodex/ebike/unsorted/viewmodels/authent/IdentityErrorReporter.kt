/*
 * Reports a failure to get the user's identity by posting an AuthError, carrying the exception's
 * message, to the view model's authentication state.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

import com.torrodex.coach.sportstrackingdata.errors.CoachException

class IdentityErrorReporter(
    private val model: AuthViewModel,
    private val identity: CoachException
) {
    suspend fun run() {
        model.authState.postValue(AuthState.AuthError("User get identity error: ${identity.message}"))
    }
}
