/*
 * An activity with no layout handles the logout redirect. It replaces the stored AppAuth state
 * with a fresh AuthState, then reports an anonymous session state to the AuthFlow's
 * onLogoutComplete callback. The report carries a converted exception if the intent holds one, and
 * null otherwise. The AuthFlow comes lazily from the Koin scope.
 */
package com.torrodex.login.appAuth

import android.os.Bundle
import android.os.Process
import com.torrodex.coach.sportstrackingdata.auth.AuthFlow
import com.torrodex.coach.sportstrackingdata.webviewrum.getKoinScope
import com.torrodex.coach.sportstrackingdata.errors.toCoachException
import com.torrodex.coach.sportstrackingdata.auth2.AuthState as SessionState
import androidx.appcompat.app.AppCompatActivity
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException

class ProcessLogoutActivity : AppCompatActivity() {

    @JvmField
    val serviceLazy: Lazy<AuthFlow> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authFlow = serviceLazy.value

        val intent = intent
        // The state is cleared before the callback check, so the stored state is already empty
        // even if that check throws.
        authFlow.authStateManager.writeState(AuthState())
        // Report the process and thread when the logout callback was never registered
        try {
            // Just reading the lateinit property triggers its initialization check. The rethrow
            // ends onCreate before finish is reached.
            authFlow.onLogoutComplete
        } catch (e: UninitializedPropertyAccessException) {
            throw UninitializedPropertyAccessException(
                "lateinit property onLogoutComplete has not been initialized on pid : ${Process.myPid()} and calling thread ${Process.myTid()}"
            )
        }
        // A null intent gives a null exception, the same as an intent that carries no error.
        val exception = intent?.let { AuthorizationException.fromIntent(it) }
        // Both branches report AnonymousState; they differ only in whether it carries an error.
        exception?.let { authFlow.onLogoutComplete(SessionState.AnonymousState(toCoachException(it))) } ?: authFlow.onLogoutComplete(SessionState.AnonymousState(null))
        finish()
    }
}
