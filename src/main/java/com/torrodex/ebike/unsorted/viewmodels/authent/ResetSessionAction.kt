/*
 * Sends a Loading event through the view model's navigation channel, where its receiver handles
 * it.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

class ResetSessionAction(
    private val viewModel: AuthViewModel
) {
    suspend fun run() {
        viewModel.navigationChannel.send(AuthViewModel.AuthEvent.Loading)
    }
}
