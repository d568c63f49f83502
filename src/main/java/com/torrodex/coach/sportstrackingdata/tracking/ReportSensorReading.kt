/*
 * Records a speed reading through the tracker's venture repository. The repository receives the
 * toMetresPerHour result as a Double, not the raw KilometresPerHour, stamped with the current
 * time.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import java.time.ZonedDateTime

class ReportSensorReading internal constructor(
    private val tracker: TrackingController
) {

    suspend operator fun invoke(speed: KilometresPerHour) {
        val currentTime = ZonedDateTime.now()
        tracker.ventureRepository.recordSpeed(currentTime, speed.toMetresPerHour().toDouble())
    }
}
