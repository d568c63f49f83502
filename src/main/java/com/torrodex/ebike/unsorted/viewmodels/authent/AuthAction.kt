package com.torrodex.ebike.unsorted.viewmodels.authent

/**
 * A one-time session action the start screen reacts to: the user was signed out.
 */
sealed class AuthAction {
    /**
     * Carries no data, so every sign-out is the same value.
     */
    object SignedOut : AuthAction()
}
