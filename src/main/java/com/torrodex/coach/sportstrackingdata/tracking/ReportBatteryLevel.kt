/*
 * Stores a battery percentage through the tracker's venture repository as a data point under the
 * BATTERY_LEVEL metric id, timestamped when the call runs.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.nn.Metric
import java.time.ZonedDateTime

class ReportBatteryLevel internal constructor(
    private val tracker: TrackingController
) {

    suspend operator fun invoke(percent: Int) {
        val currentTime = ZonedDateTime.now()
        val reading = Metric.BATTERY_LEVEL.id
        tracker.ventureRepository.recordDataPoint(currentTime, reading, percent)
    }
}
