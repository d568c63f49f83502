/*
 * Adapts a finish-activity action into a result callback that takes an authorized state and an
 * error, and runs the action only when an error arrives.
 */
package com.torrodex.coach.sportstrackingdata.nl

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.login.ui.FinishActivityAction

internal class ErrorCallback(
    private val onError: FinishActivityAction,
) : (AuthState.AuthorizedState?, CoachException?) -> Unit {
    override fun invoke(connected: AuthState.AuthorizedState?, error: CoachException?) {
        if (error != null) {
            onError()
        }
    }
}
