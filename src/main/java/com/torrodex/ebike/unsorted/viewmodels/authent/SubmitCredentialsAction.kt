/*
 * Sends the given message as a ShowErrorSnackBar event through the view model's navigation
 * channel.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

class SubmitCredentialsAction(
    private val viewModel: AuthViewModel,
    private val message: String
) {
    suspend fun run() {
        viewModel.navigationChannel.send(
            AuthViewModel.AuthEvent.ShowErrorSnackBar(message)
        )
    }
}
