package com.torrodex.coach.sportstrackingdata.runtime

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * The last-resort handling of coroutine exceptions: the context's CoroutineExceptionHandler, or the
 * global handlers and the thread's uncaught-exception handler (kotlinx.coroutines' own).
 */
object CoroutineExceptions {
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)
}
