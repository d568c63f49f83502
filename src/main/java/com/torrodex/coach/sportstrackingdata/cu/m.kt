package com.torrodex.coach.sportstrackingdata.cu

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A Play services task completion source under the short name the code uses (m): d completes its
 * task with a result, c fails it with an exception.
 */
open class m<T> : TaskCompletionSource<T>() {
    fun d(result: T) = setResult(result)

    /**
     * A null exception throws IllegalArgumentException here instead of failing the task.
     */
    fun c(exception: Exception?) = setException(requireNotNull(exception) { "A failed task needs its exception" })
}
