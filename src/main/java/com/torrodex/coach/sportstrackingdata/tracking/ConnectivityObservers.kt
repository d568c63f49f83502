package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.flow.Flow

/**
 * The live status of the connected bike while a venture is tracked: its values while it stays
 * connected, or the loss of the connection.
 */
suspend fun ConnectivityRepository.observeConnectivity(): Flow<BikeStatus> = observeBikeInfo()

/**
 * Whether the bike is connected, as it changes.
 */
suspend fun ConnectivityRepository.observeConnection(): Flow<Boolean> = observeConnectionState()
