/*
 * Starts the in-app review flow for the dashboard and routes its outcome to the session-save
 * actions. A ReviewManager is built from the application context and requestReviewFlow is called.
 * Three listeners are attached to the returned task: the complete listener gets the manager, the
 * activity and both actions, while the failure and cancel listeners get only OnDismissAction.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import com.torrodex.coach.sportstrackingdata.review2.DismissOnCancelListener as FailureListener
import com.torrodex.coach.sportstrackingdata.review2.ReviewFlowCompleteListener as ReviewCompleteListener
import com.torrodex.coach.sportstrackingdata.review2.DismissOnFailureListener as SuccessListener
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.google.android.play.core.review.ReviewManagerFactory

internal class RequestReviewAction(private val activity: DashboardActivity) : () -> Unit{
    override fun invoke() {
        // Both actions are built fresh on each invocation and shared by the listeners below.
        val onDismissAction = OnDismissAction(activity)

        val onSuccessAction = OnSuccessAction(activity)

        // Falls back to the activity itself when no application context is available
        val context = activity.applicationContext ?: activity
        val reviewManager = ReviewManagerFactory.create(context)
        // also keeps the same task in scope, so all three listeners attach to this one request.
        reviewManager.requestReviewFlow().also {
            it.addOnCompleteListener(
                ReviewCompleteListener(reviewManager, activity, onDismissAction, onSuccessAction)
            )
            it.addOnFailureListener(SuccessListener(onDismissAction))
            it.addOnCanceledListener(FailureListener(onDismissAction))
        }
    }
}
