/*
 * Maps each AuthState to the UI. Loading shows the progress overlay, while Cancelled and AuthError
 * hide it. Done hands off to the login view model, and Idle does nothing.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.view.View
import com.torrodex.coach.sportstrackingdata.auth.SignOutLambda
import com.torrodex.coach.sportstrackingdata.authflow.IdentityChangeHandler
import com.torrodex.coach.sportstrackingdata.uiutils.animateVisibility
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthState

class LoginStateObserver(val fragment: IntroFragment) : Function1<AuthState, Unit> {
    override fun invoke(state: AuthState) {
        when {
            state is AuthState.Loading -> fragment.binding.pageHeader.progressOverlay.animateVisibility(View.VISIBLE)
            state is AuthState.Cancelled -> fragment.binding.pageHeader.progressOverlay.animateVisibility(View.GONE)
            // This branch leaves the overlay visible; the launched action runs with it still
            // showing.
            state is AuthState.Done -> {
                timber.log.Timber.d("Authentication login success")
                fragment.authViewModel.run {
                    // The first argument is null. IdentityChangeHandler receives the auth view
                    // model, and the sign-out lambda wraps the same loginViewModel.
                    this.loginViewModel.launchAction(
                        null,
                        IdentityChangeHandler(this),
                        SignOutLambda(loginViewModel, null)
                    )
                }
            }
            state is AuthState.AuthError -> {
                timber.log.Timber.e("Authentication login error ${state.error}")
                fragment.binding.pageHeader.progressOverlay.animateVisibility(View.GONE)
            }
            state is AuthState.Idle -> {
                // NO-OP
            }
        }
    }
}
