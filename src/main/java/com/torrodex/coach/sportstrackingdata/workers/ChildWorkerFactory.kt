package com.torrodex.coach.sportstrackingdata.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one kind of worker, with the dependencies the application component hands it, for
 * [WorkerFactory].
 */
interface ChildWorkerFactory {
    /**
     * WorkManager rejects a worker instance it has already used, so each call must return a new
     * worker.
     */
    fun createWorker(context: Context, parameters: WorkerParameters): ListenableWorker
}
