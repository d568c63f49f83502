/*
 * Publishes an anonymous state to the holder's LiveData and flow on a global coroutine, then
 * reports it through the optional callback with no error.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class StateLauncher(
    private val store: AuthViewModel2,
    private val listener: androidx.lifecycle.LifecycleCoroutineScope?,
    private val callback: ((AuthState.AnonymousState, CoachException?) -> Unit)?,
) : Function1<AuthState.AnonymousState, Unit> {
    override fun invoke(state: AuthState.AnonymousState) {
        GlobalScope.launch {
            store.userStateLiveData.postValue(state)

            store.userStateFlow.value = state

            // With a lifecycle scope, the callback waits until the owner is at least started;
            // otherwise it runs at once on the coroutine's thread.
            if (listener != null) {
                listener.launchWhenStarted { callback?.invoke(state, null) }
            } else {
                callback?.invoke(state, null)
            }
        }
    }
}
