/*
 * The set of authentication UI states: idle, loading, an error with its message, done and
 * cancelled.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

sealed class AuthState {

    object Idle : AuthState()

    object Loading : AuthState()

    data class AuthError(
        val error: String
    ) : AuthState()

    object Done: AuthState()

    object Cancelled: AuthState()
}
