/*
 * Resumes a suspended token request with AppAuth's result: a response without an exception is
 * merged into the stored auth state and saved before resuming with it, and anything else resumes
 * with the mapped error.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.errors.ErrorMapper
import kotlinx.coroutines.CancellableContinuation
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

class TokenRequestCallback(
    private val authFlow: AuthFlow,
    private val continuation: CancellableContinuation<TokenResponse>,
) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        if (ex == null && response != null) {
            // The lock on the store covers the read, the update and the save, so other blocks that
            // lock the same store cannot interleave with them.
            synchronized(authFlow.authStateManager) {
                authFlow.authStateManager.getAuthState().let {
                    it.update(response, null)
                    authFlow.authStateManager.clearPidAndSave(it)
                }
            }
            // Resuming only after the save means the caller finds the new tokens already in the
            // store.
            continuation.resumeWith(Result.success(response))
        } else {
            ErrorMapper.toCoachException(ex ?: Throwable("Not possible exception null && response null")).let {
                continuation.resumeWith(Result.failure(it))
            }
        }
    }
}
