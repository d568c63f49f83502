/*
 * Closed set of ventures screen states: singleton objects for loading, empty and three failure
 * kinds, plus data classes carrying loaded feed items, a selected activity, or an id and name.
 */
package com.torrodex.ebike.ui.ventures.viewmodel

import com.torrodex.coach.sportstrackingdata.feed.FeedItem

sealed class VenturesState {

    object Loading : VenturesState()

    object Empty : VenturesState()

    object NetworkError : VenturesState()

    object Failed : VenturesState()

    object Error : VenturesState()

    data class Loaded(val items : List<FeedItem>) : VenturesState()

    data class VentureSelected(val venture: FeedItem.ActivityFeedItem) : VenturesState()

    data class Details(val ventureId: String, val name: String) : VenturesState()

}
