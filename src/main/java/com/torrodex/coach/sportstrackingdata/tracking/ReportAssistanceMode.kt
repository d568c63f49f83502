/*
 * Records an assistance-mode value through the tracker's venture repository as a data point keyed
 * by the ASSISTANCE_MODE metric id, stamped with the current time.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.nn.Metric
import java.time.ZonedDateTime

class ReportAssistanceMode internal constructor(
    private val tracker: TrackingController
) {

    suspend operator fun invoke(value: Int) {
        val currentTime = ZonedDateTime.now()
        val reading = Metric.ASSISTANCE_MODE.id
        tracker.ventureRepository.recordDataPoint(currentTime, reading, value)
    }
}
