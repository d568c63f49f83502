/*
 * Stores each power reading in the venture repository, timestamped at the moment of the call.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.Watts
import java.time.ZonedDateTime

internal class RecordSampleJob(
    private val controller: TrackingController,
) : suspend (Watts) -> Unit {
    suspend fun record(power: Watts) {
        with(controller.ventureRepository) {
            recordPower(ZonedDateTime.now(), power.value)
        }
    }

    /**
     * As a suspend (Watts) -> Unit, an instance can be passed as a callback; invoking it runs
     * record.
     */
    override suspend fun invoke(power: Watts) = record(power)
}
