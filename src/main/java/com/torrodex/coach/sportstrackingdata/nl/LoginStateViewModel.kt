package com.torrodex.coach.sportstrackingdata.nl

import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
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

    init {
        // observeForever has no lifecycle owner, so the observer must be removed by hand in
        // onCleared.
        loginViewModel.userStateLiveData.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this the LiveData keeps a reference to this view model after it is cleared.
        loginViewModel.userStateLiveData.removeObserver(observer)
    }
}
