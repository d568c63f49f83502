/*
 * An activity with no layout receives the AppAuth authorization redirect, records the outcome in
 * the auth state manager, and then either ends the login with an error or starts the
 * code-for-token exchange. The AuthFlow is resolved lazily from the Koin scope when onCreate first
 * needs it. The activity finishes in every branch.
 */
package com.torrodex.login.appAuth

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.auth.AuthFlow
import com.torrodex.coach.sportstrackingdata.auth.TokenRefreshCallback
import com.torrodex.coach.sportstrackingdata.webviewrum.getKoinScope
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.coach.sportstrackingdata.errors.toCoachException
import androidx.appcompat.app.AppCompatActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenRequest

class ProcessAuthorizeActivity : AppCompatActivity() {

    /**
     * Synchronized lazy resolves AuthFlow once, on first access, not when the activity is
     * constructed.
     */
    @JvmField
    val serviceLazy: Lazy<AuthFlow> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authFlow = serviceLazy.value

        val intent = intent
        if (intent != null) {
            val response = AuthorizationResponse.fromIntent(intent)
            val ex = AuthorizationException.fromIntent(intent)
            // The state is updated before branching, so a failed authorization is recorded as well
            // as a successful one.
            authFlow.authStateManager.updateAfterAuthorization(response, ex)
            // A present exception wins over any response; a missing response with no exception is
            // turned into an error as well.
            if (ex != null) {
                authFlow.completeLogin(toCoachException(ex))
            } else if (response == null) {
                authFlow.completeLogin(
                    toCoachException(
                        Throwable("processAuthorizeResponse() null response AND null exception, should not happen")
                    )
                )
            } else {
                // The extra parameter is sent along with the token request.
                val request: TokenRequest =
                    response.createTokenExchangeRequest(mapOf("loginSdkVersion" to "5.0.0")) // we use the additionalParam to add the sdk version
                // The token result arrives later through this callback, which holds the AuthFlow;
                // this path does not call completeLogin itself.
                val callback = TokenRefreshCallback(authFlow)
                authFlow.authService.performTokenRequest(request, callback)
            }
        } else {
            // A missing intent ends the login through a flagged wrapped error created with false,
            // not through toCoachException.
            authFlow.completeLogin(
                CoachException.FlaggedWrappedError(
                    Throwable("Intent null, not supposed to happen"),
                    false
                )
            )
        }
        // Finishing does not wait for the asynchronous token request.
        this.finish()
    }
}
