/*
 * Turns the repository's status flow into BikeState values. Calling observeConnectivity only wraps
 * the flow, so work begins when the result is collected.
 */
package com.torrodex.coach.sportstrackingdata.connectivity2

import com.torrodex.coach.sportstrackingdata.bike5.BikeState
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import kotlinx.coroutines.flow.Flow

class ConnectivityStateProvider(
    private val connectivityRepository: ConnectivityRepository
) {

    suspend fun observeConnectivity(): Flow<BikeState> {
        return ConnectivityFlowMapper(connectivityRepository.observeBikeStatus())
    }
}
