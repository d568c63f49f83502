/*
 * Clears the stored session, account and consents, in that order, and then sets the authentication
 * state to Cancelled.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

class LoadAccountAction(private val viewModel: AuthViewModel) {
    suspend fun run() {
        viewModel.preferencesManager.let { store ->
            store.clearSession()
            store.clearAccount()
            store.clearConsents()
        }
        viewModel.authState.value = AuthState.Cancelled
    }
}
