/*
 * Handles an auth failure by resetting the auth flow's state, then passing an anonymous state that
 * carries the exception to the logout callback.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState.AnonymousState
import com.torrodex.coach.sportstrackingdata.errors.CoachException

internal class AuthErrorHandler(private val authHandler: AuthFlow, private val errorCallback: LogoutCallback) : (CoachException) -> Unit {
    override fun invoke(exception: CoachException) {
        authHandler.resetAuthState()
        errorCallback.invoke(AnonymousState(exception))
    }
}
