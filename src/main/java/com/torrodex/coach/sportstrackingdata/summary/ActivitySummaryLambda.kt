/*
 * Serves as the flow body for ActivitySummaryFetcher.invoke. It wraps the flow's collector in an
 * ActivitySummaryCollector and feeds it the observed last finished local venture.
 */
package com.torrodex.coach.sportstrackingdata.summary

import com.torrodex.coach.sportstrackingdata.activitylist.ActivityListState
import kotlinx.coroutines.flow.FlowCollector

internal class ActivitySummaryLambda(
    private val fetcher: ActivitySummaryFetcher,
) : suspend (FlowCollector<ActivityListState>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<ActivityListState>) {
        val summaryCollector = ActivitySummaryCollector(
            collector = collector,
            fetcher = fetcher,
        )

        // collect suspends until the observed flow completes, so the summary flow ends only when
        // that flow does.
        fetcher.localVentureRepository.observeLastFinishedVenture().collect(summaryCollector)
    }
}
