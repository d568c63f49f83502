/*
 * Collects the last-venture flow and turns each emitted list state into a dashboard state posted
 * to the view model. Error maps to Empty, Loading to Loading, and Success to DataLoaded holding
 * the converted feed items. collectState suspends until the flow completes, so callers run it
 * inside a coroutine.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import com.torrodex.coach.sportstrackingdata.activitylist.ActivityItem
import com.torrodex.coach.sportstrackingdata.activitylist.ActivityListState
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.coach.sportstrackingdata.permissions.ImageSource.ImageUrlSource
import com.torrodex.coach.sportstrackingdata.permissions.UiText.Argument as FormattedText
import com.torrodex.coach.sportstrackingdata.permissions.UiText.Simple as SimpleText
import com.torrodex.ebike.R

class StateCollector(private val viewModel: DashboardViewModel) {
    suspend fun collectState() {
        // States are delivered with postValue, so collection may run off the main thread, but
        // quick successive posts can merge and deliver only the latest.
        viewModel.getLastVentureUseCase().collect { activityState ->
            when (activityState) {
                ActivityListState.ErrorState -> {
                    viewModel.ventureState.postValue(DashboardState.Empty)
                }

                is ActivityListState.SuccessState -> {

                    // Order is kept one to one, and an empty data list still yields DataLoaded,
                    // not Empty.
                    val activityFeedItems = activityState.data.map { item ->
                        when (item) {
                            is ActivityItem.LocalActivityItem -> {
                                // Local items have their plain fields wrapped as simple text,
                                // while the ascent is passed as the argument of the
                                // distance-in-metres string resource.
                                FeedItem.ActivityFeedItem.LocalActivity(
                                    item.activityId,
                                    SimpleText(item.title),
                                    SimpleText(item.createdAt),
                                    FormattedText(R.string.live_display_distance_metres, item.ascent),
                                    ImageUrlSource(),
                                    SimpleText(item.distance),
                                    SimpleText(item.duration),
                                    SimpleText(item.averageSpeed)
                                )
                            }

                            is ActivityItem.RemoteActivityItem -> {
                                // Remote items reuse their snapshot unchanged, matching how the
                                // loader builds remote entries.
                                FeedItem.ActivityFeedItem.RemoteActivity(item.snapshot)
                            }
                        }
                    }

                    viewModel.ventureState.postValue(
                        DashboardState.DataLoaded(
                            activityFeedItems
                        )
                    )
                }

                ActivityListState.LoadingState ->
                    viewModel.ventureState.postValue(DashboardState.Loading)
            }
        }
    }
}
