/*
 * Ends a login from a token refresh result. After a response without exception is merged into the
 * current AuthState and saved, completeLogin gets null. Otherwise it gets a CoachException mapped
 * from the exception, or from a placeholder Throwable when both arguments are null.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.errors.ErrorMapper
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Stores the refreshed token response in the auth state and completes the login with the outcome.
 */
internal class TokenRefreshCallback(val authFlow: AuthFlow) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, ex: AuthorizationException?) {
        if (tokenResponse != null && ex == null) {
            val authStateManager = authFlow.authStateManager
            // Locking the shared state manager, as the retrying callback also does, keeps get,
            // update and save from interleaving.
            synchronized(authStateManager) {
                val authState = authStateManager.getCurrent()
                authState.update(tokenResponse, null)
                authStateManager.clearPidAndSave(authState)
            }
            authFlow.completeLogin(null)
        } else {
            ex?.let {
                authFlow.completeLogin(ErrorMapper.toCoachException(it))
            } ?: authFlow.completeLogin(
                ErrorMapper.toCoachException(
                    Throwable("getRefreshAndAccessToken() null token response AND null exception, should not happen")
                )
            )
        }
    }
}
