/*
 * Handles a token refresh result. On success, it merges the response into the current AuthState
 * under the state manager's lock, saves it and hands the response to the success callback. On
 * failure with retry exactly true, it calls performTokenRequest again with the stored refresh
 * token and retry false. Otherwise, including when retry is null, the error callback receives a
 * mapped CoachException.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.coach.sportstrackingdata.errors.ErrorMapper
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Refreshes the token using the refresh token, it will make just one retry. If there is no success it
 * will return the exception using the given callback
 */
internal class RetryingTokenRefreshCallback(
    private val authFlow: AuthFlow,
    private val successCallback: (tokenResponse: TokenResponse) -> Unit,
    private val retry: Boolean?,
    private val refreshedToken: String?,
    private val errorCallback: (CoachException) -> Unit
) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, ex: AuthorizationException?) {
        if (ex == null && tokenResponse != null) {
            val authStateManager = authFlow.authStateManager
            // Locking on the shared manager keeps the read, update and save of the AuthState as
            // one step against other holders of the same lock.
            synchronized(authStateManager) {
                val authState = authStateManager.getCurrent()
                authState.update(tokenResponse, null)
                authStateManager.clearPidAndSave(authState)
            }
            successCallback.invoke(tokenResponse)
        } else if (retry == true) {
            authFlow.performTokenRequest(refreshedToken, false, successCallback, errorCallback)
        } else {
            errorCallback.invoke(ErrorMapper.toCoachException( ex ?: Throwable("Not possible exception null && response null")))
        }
    }
}
