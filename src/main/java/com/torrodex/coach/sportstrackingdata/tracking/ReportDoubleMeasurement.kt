/*
 * Passes a Double unchanged to the repository's recordRpm, stamped with the current time in the
 * system zone.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import java.time.ZonedDateTime

class ReportDoubleMeasurement internal constructor(
    private val tracker: TrackingController
) {

    suspend operator fun invoke(rpm: Double) {
        val currentTime = ZonedDateTime.now()
        tracker.ventureRepository.recordRpm(currentTime, rpm)
    }
}
