package com.torrodex.coach.sportstrackingdata.auth

/** Fetches the identity from the login service. */
internal class SignOutLambda(private val viewModel: AuthViewModel2) : suspend () -> Any? {

    /**
     * Despite the class name, this only fetches the identity.
     */
    override suspend operator fun invoke() = viewModel.loginService.getIdentity()
}
