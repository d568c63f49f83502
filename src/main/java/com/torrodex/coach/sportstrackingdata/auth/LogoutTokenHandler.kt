/*
 * Ends the user's session at the identity provider. It takes the id token from a token response
 * and the service configuration from the current auth state, builds an end-session request and
 * opens it in a Custom Tab. ProcessLogoutActivity handles both outcomes. Missing inputs, or no
 * suitable browser, are reported straight to the logout callback as anonymous states instead.
 */
package com.torrodex.coach.sportstrackingdata.auth

import android.content.Intent
import android.net.Uri
import com.torrodex.coach.sportstrackingdata.auth2.AuthState.AnonymousState
import net.openid.appauth.EndSessionRequest
import com.torrodex.coach.sportstrackingdata.config.BuildConfigValues
import com.torrodex.coach.sportstrackingdata.errors.CoachException.CustomTabsNotFoundError
import com.torrodex.login.appAuth.ProcessLogoutActivity
import net.openid.appauth.TokenResponse

internal class LogoutTokenHandler(private val authHandler: AuthFlow, private val logoutCallback: LogoutCallback): (TokenResponse) -> Unit {
    override fun invoke(tokenResponse: TokenResponse) {
        with(authHandler) {
            val idToken = tokenResponse.idToken

            authStateManager.current().authorizationServiceConfiguration.let { authConf ->
                if (idToken == null || authConf == null) {
                    logoutCallback.invoke(anonymousErrorState("Logout unsuccessful, token and/or auth service conf null"))
                } else {
                    val logoutRequest = EndSessionRequest.Builder(authConf).run {
                        setIdTokenHint(idToken)
                        setPostLogoutRedirectUri(Uri.parse("${BuildConfigValues.authRedirectScheme}://${BuildConfigValues.authRedirectHostLogout}"))
                        build()
                    }

                    // without a browser able to show custom tabs the logout cannot start
                    if(authService.browserDescriptor == null) {
                        logoutCallback.invoke(AnonymousState(CustomTabsNotFoundError()))
                    } else {
                        // The two ProcessLogoutActivity intents differ only in their CALLBACK
                        // extra, SUCCESS or FAILURE; the Custom Tab uses default styling.
                        authService.performEndSessionRequest(logoutRequest,
                            createActivityIntent(Intent(context, ProcessLogoutActivity::class.java).putExtra("CALLBACK", "SUCCESS")),
                            createActivityIntent(Intent(context, ProcessLogoutActivity::class.java).putExtra("CALLBACK", "FAILURE")),
                            authService.createCustomTabsIntentBuilder().build()
                        )
                    }
                }
            }
        }
    }
}
