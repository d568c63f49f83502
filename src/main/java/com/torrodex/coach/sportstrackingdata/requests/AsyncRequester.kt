package com.torrodex.coach.sportstrackingdata.requests

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

/**
 * Shows message in hostState's snackbar each time it is requested, one at a time: a request made
 * while another shows waits for its turn.
 */
class AsyncRequester(val hostState: SnackbarHostState, val message: String) {

    /** How one showing looks: an optional action button, a dismiss button or not, and how long. */
    data class Request(val actionLabel: String?, val withDismissAction: Boolean, val length: RequestLength)

    /**
     * Suspends until the snackbar is gone: ActionPerformed when its action was tapped, Dismissed
     * otherwise.
     */
    suspend fun request(request: Request): SnackbarResult =
        hostState.showSnackbar(message, request.actionLabel, request.withDismissAction, request.length)
}
