package com.torrodex.coach.sportstrackingdata.util

import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

/**
 * Checks on a coroutine context.
 */
object ContextHelper {
    /** Throws the job's CancellationException when the context's job is no longer active. */
    @JvmStatic
    fun checkContext(context: CoroutineContext) = context.ensureActive()
}
