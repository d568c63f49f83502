/*
 * Sealed set of dashboard screen states: loading, empty, error, a loaded list of activity feed
 * items, one selected item, or a rename prompt carrying an id and old name.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import com.torrodex.coach.sportstrackingdata.feed.FeedItem

sealed class DashboardState {
    data class DataLoaded(val ventures :List<FeedItem.ActivityFeedItem>): DashboardState()
    object Loading : DashboardState()
    object Empty : DashboardState()
    object Error : DashboardState()
    class VentureSelected(val venture: FeedItem.ActivityFeedItem) : DashboardState()
    data class ShowRenamePopup(val ventureId: String, val oldVentureName: String) : DashboardState()
}
