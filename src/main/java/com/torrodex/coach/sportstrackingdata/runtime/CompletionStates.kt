package com.torrodex.coach.sportstrackingdata.runtime

/**
 * Turns a coroutine's final state back into the result its caller resumes with.
 */
object CompletionStates {
    /** A failure for a state that completed with an exception, otherwise the state as the value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> recoverResult(state: Any?): Result<T> {
        // A null state that is not a failure gives success(null).
        val cause = CompletedCause.of(state)
        // The cast to T is unchecked, so a wrong type fails later, where the value is used.
        return if (cause != null) Result.failure(cause) else Result.success(state as T)
    }
}
