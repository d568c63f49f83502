package com.torrodex.coach.sportstrackingdata.m30

import android.util.Log
import java.util.concurrent.Future

/**
 * Told of each blocking task handed to an executor; it logs the hand-over.
 */
class TaskRunner private constructor() {

    operator fun invoke(task: Future<*>) {
        // Only logs; it neither waits on nor cancels the task.
        Log.d("Translations", "Task $task handed to the executor")
    }

    companion object {
        @JvmField
        val INSTANCE = TaskRunner()
    }
}
