package com.torrodex.coach.sportstrackingdata.cu

import com.google.android.gms.tasks.Tasks

/**
 * Play services' task factory under the short name the code calls it by: e(result) is a task
 * already completed with that result.
 */
object o {
    /**
     * JvmStatic lets Java callers write o.e(result) without going through INSTANCE.
     */
    @JvmStatic
    fun <T> e(result: T): LocationTask<T> = Tasks.forResult(result)
}
