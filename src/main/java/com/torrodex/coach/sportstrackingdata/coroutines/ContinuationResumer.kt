package com.torrodex.coach.sportstrackingdata.coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * Resumes a continuation unless its job was cancelled meanwhile: then it resumes with the
 * cancellation instead, after handing that cause to onCancellation.
 */
object ContinuationResumer {
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun <T> resume(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
        // A continuation whose context has no Job always resumes with result unchanged.
        val job = continuation.context[Job]
        // Not active covers both cancelled and completed jobs; either way result is dropped.
        if (job != null && !job.isActive) {
            val cause = job.getCancellationException()
            // Runs before resuming, so the handler sees the cause before the continuation
            // continues.
            onCancellation?.invoke(cause)
            continuation.resumeWith(Result.failure(cause))
        } else {
            continuation.resumeWith(result)
        }
    }
}
