package com.torrodex.coach.sportstrackingdata.device

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import kotlinx.coroutines.flow.Flow

/**
 * Whether the bike is connected, as it changes.
 */
class DeviceConnectivityUseCase(
    private val connectivityRepository: ConnectivityRepository,
) {
    /**
     * Each call returns the repository's flow as it stands; how it starts and ends is up to the
     * repository.
     */
    suspend operator fun invoke(): Flow<Boolean> = connectivityRepository.observeConnectionState()
}
