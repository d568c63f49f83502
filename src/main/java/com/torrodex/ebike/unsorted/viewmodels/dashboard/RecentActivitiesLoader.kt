/*
 * Deletes one activity feed item, locally or remotely depending on its kind, then fetches the
 * first remote page again and publishes at most two remote activities as the dashboard state. Any
 * exception thrown by the delete or the fetch sets the state to Empty instead. Both state writes
 * run on the main dispatcher.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.coach.sportstrackingdata.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RecentActivitiesLoader(
    private val command: FeedItem.ActivityFeedItem,
    private val viewModel: DashboardViewModel
) {
    suspend fun load() {
        try {


            // The when covers both feed item kinds, so exactly one delete runs, keyed by the local
            // id or the remote snapshot id.
            when (command) {
                is FeedItem.ActivityFeedItem.LocalActivity -> {
                    viewModel.deleteVentureUseCase.localVentureRepository.deleteVenture(command.id)
                }

                is FeedItem.ActivityFeedItem.RemoteActivity -> {
                    viewModel.deleteVentureUseCase.remoteVentureRepository.deleteRemote(command.snapshot.id)
                }
            }

            // Reload the first page and keep only the two most recent remote activities
            val remoteResult = viewModel.getVenturesUseCase.remoteVentureRepository.fetchPage(1)
            // A non-Success result or null items gives an empty list, which is still published as
            // DataLoaded rather than Empty; a page of five items yields two.
            val activityFeedItems = (remoteResult as? Success)?.value?.items?.take(2)?.map { venture ->
                FeedItem.ActivityFeedItem.RemoteActivity(venture)
            } ?: emptyList()

            // The state is assigned through value rather than posted, so the write is switched to
            // the main dispatcher first.
            withContext(Dispatchers.Main) {
                viewModel.ventureState.value =
                    DashboardState.DataLoaded(
                        activityFeedItems
                    )
            }
        } catch (e: Exception) {
            Timber.d("Failed deleteVenture", e.message)

            withContext(Dispatchers.Main) {
                viewModel.ventureState.value = DashboardState.Empty
            }
        }
    }
}
