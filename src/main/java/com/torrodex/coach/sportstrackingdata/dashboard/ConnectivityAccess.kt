package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectionStateCollector
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Connection states of the known bike, in arrival order; a single NoDevice when no bike is known.
 */
fun ConnectivityRepository.connectionStateFlow(): Flow<DeviceConnectionState> =
    flow { ConnectionStateCollector(this@connectionStateFlow)(this) }

/** Same states as [connectionStateFlow], for the bike detail screen. */
val ConnectivityRepository.connectionState: Flow<DeviceConnectionState>
    get() = connectionStateFlow()

/** The bike's battery level (the value the equipment card shows), or null when unknown. */
suspend fun ConnectivityRepository.readTrainingValue(): Int? = readRssi()

/** The address of the stored bike, or null when none is stored. */
suspend fun ConnectivityRepository.loadEquipment(): String? = getDeviceAddress()
