/*
 * Wraps ReviewBannerContent in ThemeProvider so the banner draws under that theme;
 * ReviewStateHandler installs it as the review compose view's content.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewData
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity

@Composable
internal fun ReviewBannerHost(
    state: InAppReviewData,
    activity: DashboardActivity
) {
    ThemeProvider {
        ReviewBannerContent(state, activity)
    }
}
