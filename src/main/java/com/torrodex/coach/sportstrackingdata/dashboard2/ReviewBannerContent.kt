/*
 * Composable that fills the review banner from an InAppReviewData snapshot, passing distance,
 * moving duration and three actions bound to the dashboard, then shows the compose view.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import android.view.View
import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewData
import com.torrodex.coach.sportstrackingdata.un.RideReviewBanner as RideReviewDialog
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity

@Composable
internal fun ReviewBannerContent(
    state: InAppReviewData,
    activity: DashboardActivity
) {

    // Distance is shown with a comma as decimal separator
    val text = state.traveledDistance?.toString()?.replace(".", ",") ?: ""

    // A distance of 12.5 reaches the dialog as "12,5", and a null distance arrives as an empty
    // string.
    RideReviewDialog(
        distance = text,
        duration = state.durationInMovement,
        requestReviewAction = RequestReviewAction(activity),
        openCommentAction = OpenCommentAction(activity),
        refreshAction = RefreshAction(activity)
    )

    // This runs on every composition of this function, so the view is made visible whenever the
    // banner is drawn.
    activity.binding.reviewComposeView.visibility = View.VISIBLE
}
