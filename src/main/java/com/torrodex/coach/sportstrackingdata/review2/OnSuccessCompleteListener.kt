/*
 * Runs the given action whenever a Task<Void> completes, whether it succeeded, failed or was
 * cancelled.
 */
package com.torrodex.coach.sportstrackingdata.review2

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener

internal class OnSuccessCompleteListener(private val action: () -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) = action.invoke()
}
