/*
 * Handles the outcome of an AppAuth configuration fetch. When a configuration arrives with no
 * exception, it becomes a new stored AuthState and is passed on. Anything else passes null
 * together with the exception, and a null callback leaves the result unreported.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.common.callback.Listener
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

internal class CallbackForwarder(
    private val callback: ((AuthorizationServiceConfiguration?, AuthorizationException?) -> Unit)?,
    private val authFlow: AuthFlow
) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback, Listener<AuthorizationServiceConfiguration> {

    override fun onFetchConfigurationCompleted(
        configuration: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?
    ) {
        if (ex == null && configuration != null) {
            val authState = AuthState(configuration)
            authFlow.authStateManager.clearPidAndSave(authState)
            callback?.invoke(configuration, null)
        } else {
            // This branch is also reached when both arguments are null, so the callback can
            // receive (null, null).
            callback?.invoke(null, ex)
        }
    }

    // The result needs no handling here.
    override fun invoke(result: AuthorizationServiceConfiguration) = Unit
}
