/*
 * Wraps a continuation as a coroutine and hands the coroutine's final state back to it.
 * CompletionStates.recoverResult first turns that state into a Result. afterResume then resumes
 * the continuation directly, while afterCompletion resumes its intercepted form through
 * ContinuationResumer.
 */
package com.torrodex.coach.sportstrackingdata.coroutines

import com.torrodex.coach.sportstrackingdata.runtime.BaseCoroutine
import com.torrodex.coach.sportstrackingdata.runtime.CompletionStates
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

/**
 * Coroutine that hands its result back to the wrapped [continuation].
 */
@Suppress("LeakingThis")
open class ResumableContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : BaseCoroutine<T>(context, true, true), CoroutineStackFrame {
    final override val defaultPriority: Boolean get() = true
    /**
     * The wrapped continuation serves as the caller frame only when it is itself a stack frame;
     * otherwise this is null.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun afterResume(state: Any?) {
        continuation.resumeWith(CompletionStates.recoverResult(state))
    }

    override fun afterCompletion(state: Any?) {
        // Resumes through the intercepted continuation
        ContinuationResumer.resume(continuation.intercepted(), CompletionStates.recoverResult(state), null)
    }
}
