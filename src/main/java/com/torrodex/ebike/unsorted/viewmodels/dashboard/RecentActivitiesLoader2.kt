/*
 * Renames a remote venture, then loads the first page of ventures and publishes up to two of them
 * as DashboardState.DataLoaded. Every state write goes through ventureState on the main
 * dispatcher. A failed or null rename sets Loading, a thrown exception sets Error, and any other
 * result writes nothing.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RecentActivitiesLoader2(private val viewModel: DashboardViewModel,
                              private val ventureId: String,
                              private val newName: String) {

    suspend fun run() {
        try {
            when (val result = viewModel.ventureRemoteGateway.remoteVentureRepository.renameVenture(ventureId, newName)) {
                is ErrorResult, null -> {
                    endState(DashboardState.Loading)
                }
                is Success -> {
                    // This runs only after a successful rename. A failed fetch still publishes
                    // DataLoaded, with an empty list.
                    val activitiesResult = viewModel.getVenturesUseCase.remoteVentureRepository.getVentures(1)
                    val activities = when (activitiesResult) {
                        is Success -> {
                            // A null page or null items gives an empty list. For example, five
                            // items become two RemoteActivity feed items.
                            activitiesResult.value?.items?.take(2)?.map { remoteActivity -> FeedItem.ActivityFeedItem.RemoteActivity(remoteActivity) } ?: listOf()
                        }
                        else -> {
                            listOf()
                        }
                    }
                    withContext(Dispatchers.Main) {
                        viewModel.ventureState.value = DashboardState.DataLoaded(activities)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            Timber.d("Failed rename venture", e.message)
            endState(DashboardState.Error)
        }
    }

    /**
     * Writes the state on Main, as the DataLoaded path does.
     */
    private suspend fun endState(state: DashboardState) {
        withContext(Dispatchers.Main) {
            viewModel.ventureState.value = state
        }
    }

}
