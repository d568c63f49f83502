/*
 * Converts a Watts sample to a Double and records it as power, stamped with the current time,
 * through the tracker's venture repository.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.Watts
import java.time.ZonedDateTime

class ReportPowerSample internal constructor(
    private val tracker: TrackingController
) {

    suspend operator fun invoke(output: Watts) {
        val currentTime = ZonedDateTime.now()
        val power = output.toDouble()
        tracker.ventureRepository.recordPower(currentTime, power)
    }
}
