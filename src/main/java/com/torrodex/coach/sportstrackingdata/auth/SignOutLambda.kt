package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
/** Fetches the identity from the login service. */
internal class SignOutLambda(private val viewModel: AuthViewModel2) : suspend () -> AuthState.ConnectedState {

    /** The second argument (a callback scope) is not used by the fetch. */
    constructor(viewModel: AuthViewModel2, scope: Any?) : this(viewModel)

    /**
     * Despite the class name, this only fetches the identity.
     */
    override suspend operator fun invoke() = viewModel.loginService.value.getIdentity()
}
