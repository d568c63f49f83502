/*
 * Builds AuthData from an optional id, null when empty, and the token of the login view model's
 * current user state.
 */
package com.torrodex.coach.sportstrackingdata.authmapping

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.data.DCAuthData as AuthData
import java.util.Optional

class AuthDataMapper(
    private val provider: AuthDataProvider
): (Optional<String>) -> AuthData {
    override fun invoke(ldidWrapper: Optional<String>): AuthData {
        // Only connected or authorized states carry a token; any other state, or no value yet,
        // gives null.
        val authdata =
            AuthData(ldidWrapper.orElse(null),
                when (val authData = provider.loginViewModel.userStateLiveData.value) {
                    is AuthState.ConnectedState -> authData.token
                    is AuthState.AuthorizedState -> authData.token
                    else -> null
                })
        return authdata
    }
}
