/*
 * Resets the login service's auth state, marks a login as pending, then publishes the user to both
 * view-model streams.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.user.User

class EventEmitLambda(
    private val viewModel: AuthViewModel,
    private val user: User,
) {

    fun emit() {
        // Failures while updating the state are ignored
        runCatching {
            viewModel.loginService.value.resetAuthState()
            viewModel.loginService.value.isLoginPending = true
            // A throw at any step skips the steps after it; postValue delivers to observers later,
            // while the flow updates at once.
            viewModel.userStateLiveData.postValue(user)
            viewModel.userStateFlow.value = user
        }
    }
}
