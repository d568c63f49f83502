/*
 * Builds the dashboard activity list from the first page of remote snapshots, optionally headed by
 * a local item. invoke returns a cold flow that runs ActivitySummaryLambda on each collection, and
 * that lambda passes local venture updates through fetchSummary.
 */
package com.torrodex.coach.sportstrackingdata.summary

import com.torrodex.coach.sportstrackingdata.activitylist.ActivityItem
import com.torrodex.coach.sportstrackingdata.activitylist.ActivityListState
import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository
import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivitySummaryFetcher(
    val remoteVentureRepository: RemoteVentureRepository,
    val localVentureRepository: LocalVentureRepository,
) {

    /**
     * The dashboard summary: the last local venture not sent yet, if any, followed by the two
     * latest remote activities; a new list is emitted each time the local venture changes.
     */
    internal operator fun invoke(): Flow<ActivityListState> = flow(ActivitySummaryLambda(this))

    internal suspend fun fetchSummary(localItem: ActivityItem.LocalActivityItem?): ActivityListState {
        // Only page 1 is requested; a null response is handled like an ErrorResult and yields
        // ErrorState.
        return when (val response = remoteVentureRepository.fetchSnapshots(pageNumber = 1)) {
            is Success -> {
                // take(2) keeps at most the first two snapshots, and fewer or none are accepted:
                // one snapshot plus a local item gives a two-item list.
                val remoteActivities = response.value.items.take(2).map { remote ->
                    ActivityItem.RemoteActivityItem(remote)
                }

                val finalList: List<ActivityItem> = buildList {
                    // When a local item is present, it always comes first.
                    localItem?.let { add(it) }
                    addAll(remoteActivities)
                }

                ActivityListState.SuccessState(data = finalList)
            }

            is ErrorResult, null -> ActivityListState.ErrorState
        }
    }
}
