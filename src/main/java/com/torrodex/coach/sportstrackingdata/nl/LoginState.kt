/*
 * States of the sign-in screen: logged out, loading, a failed attempt carrying its CoachException,
 * or signed in with an Identity2.
 */
package com.torrodex.coach.sportstrackingdata.nl

import com.torrodex.coach.sportstrackingdata.auth2.Identity2
import com.torrodex.coach.sportstrackingdata.errors.CoachException

sealed class LoginState {
    object LoggedOut : LoginState()

    object Loading : LoginState()

    data class Error(
        val error: CoachException
    ) : LoginState()

    data class Logged(
        val identity: Identity2
    ) : LoginState()
}
