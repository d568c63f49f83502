/*
 * Publishes an anonymous auth state to both view-model streams, then hands it to the optional
 * callback with no user.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.threading.MainThreadPoster
import com.torrodex.coach.sportstrackingdata.user.User

class StateUpdateLambda(
    private val viewModel: AuthViewModel,
    private val state: AuthState.AnonymousState,
    private val launcher: MainThreadPoster?,
    private val callback: ((AuthState.AnonymousState, User?) -> Unit)?
) {

    fun update() {
        viewModel.userStateLiveData.postValue(state)
        viewModel.userStateFlow.value = state
        // The callback goes through the poster when one is given, otherwise it runs directly
        if (launcher != null) {
            // Through the poster, the callback may run after update returns; the direct branch
            // runs it before returning.
            launcher.post {
                // A null callback still posts an empty task.
                callback?.invoke(state, null)
            }
        } else {
            callback?.invoke(state, null)
        }
    }
}
