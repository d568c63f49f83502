/*
 * Hands a stored login error to an optional callback as (null, error); when the callback is null,
 * notifyFailure does nothing.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.errors.CoachException

internal class LoginFailureNotifier(
    private val callback: ((AuthState.AuthorizedState?, CoachException?) -> Unit)?,
    private val error: CoachException,
) {
    fun notifyFailure() {
        callback?.invoke(null, error)
    }
}
