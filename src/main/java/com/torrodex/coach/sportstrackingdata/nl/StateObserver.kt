/*
 * Maps each auth state pushed by the view model's user state LiveData onto a LoginState, and
 * writes it to the view model's state flow from a coroutine in its viewModelScope.
 */
package com.torrodex.coach.sportstrackingdata.nl

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.auth.SignOutLambda
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import kotlinx.coroutines.launch

internal class StateObserver(
    private val viewModel: LoginStateViewModel,
) : Observer<AuthState> {
    override fun onChanged(userState: AuthState) {
        viewModel.viewModelScope.launch {
            // Any state outside these three branches leaves the screen state unchanged.
            when (userState) {
                is AuthState.AuthorizedState -> {
                    // An authorized state is not shown as logged in; a sign-out action is launched
                    // instead, with no result callback.
                    viewModel.loginViewModel.launchAction(
                        q = null,
                        function = null,
                        block = SignOutLambda(viewModel.loginViewModel, null)
                    )
                }

                is AuthState.AnonymousState -> {
                    viewModel.state.value = LoginState.LoggedOut
                }

                is AuthState.ConnectedState -> {
                    // Logged wraps the identity from the identity response.
                    viewModel.state.value = LoginState.Logged(userState.identityResponse.identity)
                }
                else -> {}
            }
        }
    }
}
