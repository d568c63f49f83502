/*
 * Handles the result of requesting Play in-app review info. A successful request launches the
 * review flow on the dashboard activity, and an unsuccessful one calls onDismiss straight away.
 * When the launch task completes, OnSuccessCompleteListener runs onSuccess whatever that task's
 * outcome.
 */
package com.torrodex.coach.sportstrackingdata.review2

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import com.torrodex.coach.sportstrackingdata.dashboard2.OnDismissAction
import com.torrodex.coach.sportstrackingdata.dashboard2.OnSuccessAction
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity

internal class ReviewFlowCompleteListener(private val manager: ReviewManager,
                                          activity: DashboardActivity,
                                          private val onDismiss: OnDismissAction,
                                          private val onSuccess: OnSuccessAction) : OnCompleteListener<ReviewInfo> {
    /**
     * Held as a plain Activity, which is the type launchReviewFlow accepts.
     */
    private val activity: Activity = activity

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // Read only after the success check, since reading the result of a failed task throws.
            val reviewResult = task.result
            // The Play review manager shows the dialog (or nothing for a no-op result); onSuccess
            // runs once its flow task completes.
            val result: Task<Void> = manager.launchReviewFlow(activity, reviewResult)
            result.addOnCompleteListener(OnSuccessCompleteListener(onSuccess))
        } else {
            onDismiss()
        }
    }
}
