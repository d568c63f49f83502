package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.usecase.PermissionStore
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import com.torrodex.coach.sportstrackingdata.mh.LocationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.throttle.throttle
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRecorder
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlin.time.Duration.Companion.seconds

internal class TrackingController(
    private val gpsLocationRepository: LocationProvider,
    private val hasPermissionUseCase: PermissionStore,
    private val connectivityRepository: ConnectivityRepository,
    private val localVentureRepository: VentureRepositoryImpl,
    private val ventureRepository: VentureRecorder,
) {
    private companion object {
        val ONE_SECOND = 1.seconds
    }

    private var cachedOdometer: SharedFlow<Long>? = null
    private var cachedPauseDistance: SharedFlow<Long>? = null

    private var ventureState: Metres? = null

    private var gpsState: Job? = null

    private var speedState: Job? = null

    private var distanceState: Job? = null

    private var timeState: Job? = null

    private var pauseState: Job? = null

    private var initialValue: Metres = Metres.of(0)

    /**
     * Shared with no replay, so subscribers see only connectivity changes emitted after they
     * subscribe.
     */
    private suspend fun observeWithConnectivity(coroutineScope: CoroutineScope) =
        connectivityRepository.observeConnectivity()
            .shareIn(coroutineScope, SharingStarted.Eagerly, 0)
            .throttle(ONE_SECOND)
            .buffer()

    /**
     * Built once and cached, so later calls return the first flow even when given a different
     * ventureId or scope.
     */
    private fun odometerFlow(
        coroutineScope: CoroutineScope,
        ventureId: Long,
    ): SharedFlow<Long> = this.cachedOdometer ?: localVentureRepository.getInitialOdometerAsFlow(ventureId)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .shareIn(coroutineScope, SharingStarted.Eagerly, 1)
        .also { this.cachedOdometer = it }

    /**
     * Cached like the odometer flow, so the first ventureId and scope passed in stay in effect.
     */
    private fun traveledDistanceInPauseFlow(
        coroutineScope: CoroutineScope,
        ventureId: Long
    ): SharedFlow<Long> = this.cachedPauseDistance ?:
    localVentureRepository.getTraveledDistanceInPauseAsFlow(ventureId)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .shareIn(coroutineScope, SharingStarted.Eagerly, 1)
        .also { this@TrackingController.cachedPauseDistance = it }

    // Forwards mapped data to the action only while the latest state is true.
    fun <T, D : Any> startTracking(
        coroutineScope: CoroutineScope,
        stateFlow: Flow<Boolean>,
        dataFlow: Flow<T>,
        mapData: (T) -> D?,
        action: suspend (D) -> Unit
    ): Job = coroutineScope.launch {
        // collectLatest cancels the running data collection whenever a new state arrives, so a
        // switch to false stops forwarding at once.
        stateFlow.collectLatest { status ->
            if (status) {
                // Nulls from mapData are skipped, and only values that differ from the previous
                // one reach the action.
                dataFlow.mapNotNull(mapData)
                    .distinctUntilChanged()
                    .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                    .collect { data -> action(data) }
            }
        }
    }
}
