package com.torrodex.coach.sportstrackingdata.nl

import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.auth.SessionLoader
import com.torrodex.coach.sportstrackingdata.auth.authorizeClient
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel
import com.torrodex.login.ui.FinishActivityAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the login state shown by the screen, fed by the auth view model's user state.
 */
internal class LoginStateViewModel (val loginViewModel: AuthViewModel2) : ViewModel() {
    val state = MutableStateFlow<LoginState>(LoginState.Loading)
    /**
     * Read-only view of state so callers cannot write it; writers here use state directly.
     */
    val uiState: StateFlow<LoginState> = state
    val observer = StateObserver(this)

    /** The state the profile completion screen collects; the same flow as [uiState]. */
    val stateFlow: StateFlow<LoginState>
        get() = uiState

    init {
        // observeForever has no lifecycle owner, so the observer must be removed by hand in
        // onCleared.
        loginViewModel.userStateLiveData.observeForever(observer)
    }

    /**
     * Starts the sign-in flow; when it fails, [onError] closes the screen. A successful sign-in
     * reaches the screen through the user state.
     */
    fun startAuthorization(onError: FinishActivityAction) {
        loginViewModel.authorizeClient(ErrorCallback(onError))
    }

    /**
     * Sends the completed profile; [callbackSuccess] runs once the updated identity is signed in,
     * an error is shown as the Error state.
     */
    fun startAction(identityPatchModel: IdentityPatchModel, callbackSuccess: OnLoggedInCallback) {
        state.value = LoginState.Loading
        loginViewModel.launchAction(null, StateUpdater(callbackSuccess, this)) {
            SessionLoader(loginViewModel, identityPatchModel).load() as AuthState.ConnectedState
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this the LiveData keeps a reference to this view model after it is cleared.
        loginViewModel.userStateLiveData.removeObserver(observer)
    }
}
