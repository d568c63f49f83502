/*
 * Dispatches the outcome of an authorization attempt. A granted state goes on to user-state
 * computation. An error is reported to the optional callback and, when retryable, also restarts
 * authorization. The work runs in GlobalScope coroutines, so it is not tied to any caller's
 * lifecycle.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState.AuthorizedState
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import android.os.Handler

internal class AuthResultHandler(
    private val authViewModel: AuthViewModel2,
    private val mainThreadPoster: Handler?,
    private val callback: ((AuthorizedState?, CoachException?) -> Unit)?
) : (AuthorizedState?, CoachException?) -> Unit {

    override fun invoke(authorizedState: AuthorizedState?, exception: CoachException?) {
        val scope = GlobalScope
        authorizedState?.let {
            scope.launch { authViewModel.computeUserState(it, mainThreadPoster, callback) }
        }
        exception?.let {
            if(it.retryable) {
                scope.launch {
                    authViewModel.startAuthorization(it)
                }
            }
            // Without a Handler, the callback runs on the invoking thread.
            if (mainThreadPoster != null) {
                mainThreadPoster.post {
                    callback?.invoke(null, it)
                }
            } else {
                callback?.invoke(null, it)
            }
        }
    }
}
