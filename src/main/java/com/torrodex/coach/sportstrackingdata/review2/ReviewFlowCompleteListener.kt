package com.torrodex.coach.sportstrackingdata.review2

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task as LocationTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.TaskCompletionSource as ResultCallback
import com.google.android.gms.tasks.Tasks
import com.torrodex.coach.sportstrackingdata.dashboard2.OnDismissAction
import com.torrodex.coach.sportstrackingdata.dashboard2.OnSuccessAction
import com.torrodex.coach.sportstrackingdata.review.ReviewInfo
import com.torrodex.coach.sportstrackingdata.review.ReviewManager
import com.torrodex.coach.sportstrackingdata.review.ReviewResultReceiver
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

/**
 * Turns a review-info task into the review dialog flow. A successful lookup ends in onSuccess and
 * a failed lookup ends in onDismiss.
 */
internal class ReviewFlowCompleteListener(private val manager: ReviewManager,
                                          activity: DashboardActivity,
                                          private val onDismiss: OnDismissAction,
                                          private val onSuccess: OnSuccessAction) : OnCompleteListener<ReviewInfo> {
    private val activity: Activity = activity

    override fun onComplete(task: LocationTask<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewResult = task.result
            // A no-op result shows no dialog, but still goes through an already-completed task so
            // onSuccess runs the same way.
            val result: PendingTask<Void> = if (reviewResult.isNoOp) {
                Tasks.forResult(null)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewResult.pendingIntent)
                // Forwards the dashboard's current system UI visibility flags along with the
                // dialog intent.
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                // The receiver gets this same callback, and onSuccess is attached to the
                // callback's task.
                val callback = ResultCallback<Void>()
                intent.putExtra("result_receiver", ReviewResultReceiver(manager.reviewService, callback))
                activity.startActivity(intent)
                callback.task
            }
            result.addOnCompleteListener(OnSuccessCompleteListener(onSuccess))
        } else {
            // A failed lookup never launches the dialog.
            onDismiss()
        }
    }
}
