/*
 * Handles auth actions from the splash screen. Only SignedOut does anything: it starts a sign-out
 * through the auth view model's use case, with an IdentityChangeHandler as the completion. Every
 * other action is ignored.
 */
package com.torrodex.coach.sportstrackingdata.dialogbase

import com.torrodex.coach.sportstrackingdata.auth.SignOutLambda
import com.torrodex.coach.sportstrackingdata.authflow.IdentityChangeHandler
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthAction

internal class AuthActionHandler(
    private val fragment: SplashFragment
) : (AuthAction) -> Unit {

    override fun invoke(action: AuthAction) {
        if (action == AuthAction.SignedOut) {
            val authViewModel = fragment.authViewModel
            val completion = IdentityChangeHandler(authViewModel)
            val authUseCase = authViewModel.authUseCase
            authUseCase.launchAction(null, completion, SignOutLambda(authUseCase, null))
        }
    }
}
