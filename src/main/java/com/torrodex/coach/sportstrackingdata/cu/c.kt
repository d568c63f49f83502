package com.torrodex.coach.sportstrackingdata.cu

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * A Play services continuation under the short name the code uses (c): e gets the finished task
 * and gives the next step's value; a task's continueWith runs it through then.
 */
interface c<TResult, TContinuationResult> : Continuation<TResult, TContinuationResult> {
    /**
     * task may have failed; check it before reading its result.
     */
    fun e(task: l<TResult>): TContinuationResult

    /**
     * Play services calls then, which forwards to e.
     */
    override fun then(task: Task<TResult>): TContinuationResult = e(task)
}
