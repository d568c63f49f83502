/*
 * Defines the closed set of user intents that the ventures screen passes to
 * VenturesViewModel.onAction. Object actions carry no data; the others carry a feed item, or an id
 * and a new name.
 */
package com.torrodex.ebike.ui.ventures.viewmodel

import com.torrodex.coach.sportstrackingdata.feed.FeedItem

sealed class VenturesAction {

	object Start : VenturesAction()

	object Refresh : VenturesAction()

	object LoadMore : VenturesAction()

	class ShowDetails(val venture: FeedItem.ActivityFeedItem) : VenturesAction()

	class SelectVenture(val venture: FeedItem.ActivityFeedItem) : VenturesAction()

	class DeleteVenture(val venture: FeedItem.ActivityFeedItem) : VenturesAction()

	class RenameVenture(
		val ventureId: String,
		val newName: String,
	) : VenturesAction()
}
