/*
 * Turns a flow of bike-connected statuses into a cold flow of their speeds; each collect
 * subscribes upstream anew through a fresh SpeedSampleCollector.
 */
package com.torrodex.coach.sportstrackingdata.sync

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour

class SpeedSampleFlow(
    private val upstream: Flow<BikeStatus.BikeConnected>,
) : Flow<KilometresPerHour> {

    override suspend fun collect(collector: FlowCollector<KilometresPerHour>) {
        upstream.collect(SpeedSampleCollector(collector))
    }
}
