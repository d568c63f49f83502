package com.torrodex.coach.sportstrackingdata.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The WorkManager worker factory of the app. Each key is a worker's fully qualified class name and
 * its provider gives the [ChildWorkerFactory] that builds that worker. For any other class name it
 * returns null, so WorkManager falls back to its default factory.
 */
class WorkerFactory(private val workerFactories: Map<String, Provider<out Any>>) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // This needs an exact match on the fully qualified name, so a renamed or moved worker
        // class no longer finds its factory.
        val provider = workerFactories[workerClassName] ?: return null
        // The map's value type does not ensure a ChildWorkerFactory, so any other provider result
        // throws ClassCastException here.
        return (provider.get() as ChildWorkerFactory).createWorker(appContext, workerParameters)
    }
}
