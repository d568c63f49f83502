package com.torrodex.coach.sportstrackingdata.connectivity3

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class ConnectivityFlow(
    private val connectivityRepository: ConnectivityRepository,
) {
    /**
     * Collection upstream of this point runs on the Dispatchers.IO context, and the collector's own
     * context is not changed.
     */
    suspend fun connectivityFlow(): Flow<Boolean> =
        connectivityRepository.bikeStatusFlow().asBooleanFlow()
            .flowOn(Dispatchers.IO)

    // Emits true for every status except a disconnected bike
    private fun Flow<BikeStatus>.asBooleanFlow(): Flow<Boolean> =
        object : Flow<Boolean> {
            // Wraps the downstream collector so that each upstream value is forwarded as a single
            // Boolean, without buffering or dropping any values.
            private inner class BooleanCollector<T>(
                private val collector: FlowCollector<Boolean>,
            ) : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // A null or unknown status counts as connected, because only BikeDisconnected
                    // maps to false.
                    collector.emit(value !is BikeStatus.BikeDisconnected)
                }
            }

            override suspend fun collect(collector: FlowCollector<Boolean>) {
                this@asBooleanFlow.collect(BooleanCollector(collector))
            }
        }
}
