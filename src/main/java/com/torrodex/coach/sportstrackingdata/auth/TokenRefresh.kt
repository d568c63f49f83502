package com.torrodex.coach.sportstrackingdata.auth

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests a refreshed token and suspends until the result is delivered.
 */
suspend fun fetchAccessToken() = suspendCancellableCoroutine { continuation ->
    with(ComponentHolder().lazyDependency.value) {
        // The result of the refresh resumes the continuation, delivering either the token or the
        // failure.
        launchAction(null, { continuation.resumeWith(it) }) {
            loginService.value.getRefreshedToken(false)
        }
    }
}
