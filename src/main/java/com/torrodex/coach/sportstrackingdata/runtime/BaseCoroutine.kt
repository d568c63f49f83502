package com.torrodex.coach.sportstrackingdata.runtime

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine with its own job in the given context (kotlinx.coroutines' AbstractCoroutine).
 * [defaultPriority] marks a scoped coroutine: one whose failure goes back to the caller waiting on
 * it instead of cancelling its parent.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class BaseCoroutine<T>(
    context: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<T>(context, initParentJob, active) {

    /**
     * False by default. A subclass returns true to send its failures to the caller waiting on it.
     */
    open val defaultPriority: Boolean get() = false

    /**
     * This is the only input to isScopedCoroutine, so overriding defaultPriority is what changes
     * it.
     */
    override val isScopedCoroutine: Boolean get() = defaultPriority
}
