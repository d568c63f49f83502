/*
 * Wraps a status flow as a bike-state flow. Nothing runs until collect is called, and each collect
 * collects the source again through a fresh ConnectivityEventMapper.
 */
package com.torrodex.coach.sportstrackingdata.connectivity2

import com.torrodex.coach.sportstrackingdata.bike5.BikeState
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityFlowMapper(
    private val source: Flow<BikeStatus>,
) : Flow<BikeState> {
    override suspend fun collect(collector: FlowCollector<BikeState>) {
        return source.collect(ConnectivityEventMapper(collector))
    }
}
