/*
 * Turns each update of the last finished local venture into dashboard list states sent to a
 * downstream collector. When a venture is present, it builds a formatted local item, emits a list
 * holding only that item, then emits the fetcher's merged list. When the venture is null, it emits
 * only the fetcher's result.
 */
package com.torrodex.coach.sportstrackingdata.summary

import com.torrodex.coach.sportstrackingdata.activitylist.ActivityItem
import com.torrodex.coach.sportstrackingdata.activitylist.ActivityListState
import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.format.DistanceTimeFormatter
import com.torrodex.coach.sportstrackingdata.nn.Metric
import kotlinx.coroutines.flow.FlowCollector
import java.time.format.DateTimeFormatter

internal class ActivitySummaryCollector(
    private val collector: FlowCollector<ActivityListState>,
    private val fetcher: ActivitySummaryFetcher,
) : FlowCollector<LocalVenture?> {

    override suspend fun emit(value: LocalVenture?) {
        // With no pending local venture, the list holds only remote activities, or the error
        // state.
        if (value == null) {
            collector.emit(fetcher.fetchSummary(localItem = null))
            return
        }

        // Metrics missing from the summary map default to 0.0, so a venture without a recorded
        // distance shows zero kilometers instead of failing.
        val distance = value.dataSummary.getOrDefault(Metric.DISTANCE.id, 0.0)

        // toInt truncates the elevation gain toward zero, so 152.9 becomes 152; the start date
        // keeps only day, month and year.
        val localActivityItem = ActivityItem.LocalActivityItem(
            ventureId = value.ventureId,
            ventureName = value.ventureName,
            startTime = value.startZonedDateTime.format(
                DateTimeFormatter.ofPattern("dd/MM/yyyy")
            ),
            positiveElevationGain = value.dataSummary.getOrDefault(Metric.ASCENT.id, 0.0).toInt(),
            distance = DistanceTimeFormatter.formatKilometers(distance),
            duration = DistanceTimeFormatter.formatClock(value.durationInMovement.inWholeSeconds),
            speed = DistanceTimeFormatter.formatSpeed(
                speedKmH = value.dataSummary.getOrDefault(Metric.AVERAGE_SPEED.id, 0.0),
                fractionDigits = 2
            )
        )

        // Show the local activity right away, then the merged list once the remote ones are fetched
        collector.emit(ActivityListState.SuccessState(listOf(localActivityItem)))
        // This call suspends during the remote fetch; on failure, ErrorState replaces the
        // local-only list emitted just before.
        collector.emit(fetcher.fetchSummary(localActivityItem))
    }
}
