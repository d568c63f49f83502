/*
 * Turns a callback that receives an authorized state or a CoachException into the resumption of a
 * coroutine suspended waiting for AuthState.AuthorizedState.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResumeWithResultLambda(
    private val continuation: CancellableContinuation<AuthState.AuthorizedState>
) : (AuthState.AuthorizedState?, CoachException?) -> Unit {
    override fun invoke(authorized: AuthState.AuthorizedState?, error: CoachException?) {
        if (authorized != null) {
            continuation.resume(authorized)
        }
        // This check is made separately from the one above, so if both arguments are null the
        // continuation is never resumed and stays suspended.
        if (error != null) {
            continuation.resumeWithException(error)
        }
    }
}
