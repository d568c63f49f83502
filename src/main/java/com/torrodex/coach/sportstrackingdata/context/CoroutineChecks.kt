package com.torrodex.coach.sportstrackingdata.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Throws CancellationException when the job of the given context has been cancelled, so a
 * cancelled worker stops instead of logging its cancellation as an error.
 */
fun checkContext(context: CoroutineContext) = context.ensureActive()
