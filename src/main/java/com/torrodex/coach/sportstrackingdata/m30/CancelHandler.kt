package com.torrodex.coach.sportstrackingdata.m30

import java.util.concurrent.Future

/**
 * Cancels a running task, interrupting its thread, when the coroutine waiting for it is
 * cancelled.
 */
class CancelHandler(private val task: Future<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // true interrupts the running thread; any cause, null included, cancels.
        task.cancel(true)
    }
}
