/*
 * Saves the account id to preferences unless the view model's token check already accepts it, then
 * posts Loading and then Done.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

import com.torrodex.ride.data.preference.model.AccountPreference

class SaveAccountAction(
    private val viewModel: AuthViewModel,
    private val accountId: String
) {
    suspend fun run() {
        if (!AuthViewModel.isTokenValid(viewModel, accountId)) {
            viewModel.preferencesManager.saveAccount(AccountPreference(accountId))
        }
        viewModel.authState.postValue(AuthState.Loading)
        // Both values are posted one right after the other, so an observer may see only Done.
        viewModel.authState.postValue(AuthState.Done)
    }
}
