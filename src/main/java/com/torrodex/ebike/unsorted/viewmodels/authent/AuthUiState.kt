package com.torrodex.ebike.unsorted.viewmodels.authent

/**
 * What the sign-in screens show: the user is signed in with a complete profile, or signing in
 * failed.
 */
sealed class AuthUiState {
    /**
     * Objects with no data: an error carries no reason for the screen.
     */
    object Authenticated : AuthUiState()
    object Error : AuthUiState()
}
