package com.torrodex.coach.sportstrackingdata.m30

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.Callable

/**
 * Runs a blocking read on an executor thread and resumes the waiting coroutine with its result or
 * its failure, unless that coroutine was cancelled meanwhile.
 */
class ResumeCallable<T>(
    private val block: () -> T,
    private val continuation: CancellableContinuation<T>
) : Callable<Unit> {
    override fun call() {
        // Catches the block's exception so it reaches the coroutine, not the executor.
        val result = runCatching(block)
        // A cancelled continuation is skipped and the result dropped.
        if (continuation.isActive) {
            continuation.resumeWith(result)
        }
    }
}
