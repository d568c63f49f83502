package com.torrodex.coach.sportstrackingdata.kx

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs Crashlytics' background work one task after another, off the calling thread.
 */
class BackgroundWorker(private val executor: Executor = Executors.newSingleThreadExecutor()) {
    /** Queues the task. */
    fun a(task: Runnable) = executor.execute(task)
}
