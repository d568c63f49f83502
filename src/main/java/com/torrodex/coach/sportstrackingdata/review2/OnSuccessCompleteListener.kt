package com.torrodex.coach.sportstrackingdata.review2

import com.torrodex.coach.sportstrackingdata.tasks.LocationTask
import com.torrodex.coach.sportstrackingdata.tasks.OnCompleteListener

/**
 * Runs the action on completion without checking whether the task succeeded.
 */
internal class OnSuccessCompleteListener(private val action: () -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: LocationTask<Void>) = action.invoke()
}
