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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import com.torrodex.coach.sportstrackingdata.units.Watts
import com.torrodex.coach.sportstrackingdata.throttle.throttle
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRecorder
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlin.time.Duration.Companion.seconds

class TrackingController(
    internal val gpsLocationRepository: LocationProvider,
    val hasPermissionUseCase: PermissionStore,
    private val connectivityRepository: ConnectivityRepository,
    val localVentureRepository: VentureRepositoryImpl,
    val ventureRepository: VentureRecorder,
) {
    companion object {
        val ONE_SECOND = 1.seconds

        /** Period of the data ticks: durations, positions and bike values are sampled once a second. */
        val TICK_INTERVAL = 1.seconds
    }

    private var cachedOdometer: SharedFlow<Metres?>? = null
    private var cachedPauseDistance: SharedFlow<Metres>? = null

    var ventureState: Metres? = null

    var gpsState: Job? = null

    var speedState: Job? = null

    var distanceState: Job? = null

    var timeState: Job? = null

    var pauseState: Job? = null

    var initialValue: Metres = Metres.of(0)

    /**
     * Shared with no replay, so subscribers see only connectivity changes emitted after they
     * subscribe.
     */
    suspend fun observeWithConnectivity(coroutineScope: CoroutineScope) =
        connectivityRepository.observeConnectivity()
            .shareIn(coroutineScope, SharingStarted.Eagerly, 0)
            .throttle(ONE_SECOND)
            .buffer()

    /**
     * Built once and cached, so later calls return the first flow even when given a different
     * ventureId or scope.
     */
    fun odometerFlow(
        coroutineScope: CoroutineScope,
        ventureId: Long,
    ): SharedFlow<Metres?> = this.cachedOdometer ?: localVentureRepository.observeInitialOdometer(ventureId)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .shareIn(coroutineScope, SharingStarted.Eagerly, 1)
        .also { this.cachedOdometer = it }

    /**
     * Cached like the odometer flow, so the first ventureId and scope passed in stay in effect.
     */
    fun traveledDistanceInPauseFlow(
        coroutineScope: CoroutineScope,
        ventureId: Long
    ): SharedFlow<Metres> = this.cachedPauseDistance ?:
    localVentureRepository.observeTraveledDistance(ventureId)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .shareIn(coroutineScope, SharingStarted.Eagerly, 1)
        .also { this@TrackingController.cachedPauseDistance = it }

    // Forwards mapped data to the action only while the latest state is true.
    fun <T, D : Any> startTracking(
        coroutineScope: CoroutineScope,
        stateFlow: Flow<Boolean>,
        dataFlow: Flow<T>,
        getValue: (T) -> D?,
        onNewValue: suspend (D) -> Unit
    ): Job = coroutineScope.launch {
        // collectLatest cancels the running data collection whenever a new state arrives, so a
        // switch to false stops forwarding at once.
        stateFlow.collectLatest { status ->
            if (status) {
                // Nulls from mapData are skipped, and only values that differ from the previous
                // one reach the action.
                dataFlow.mapNotNull(getValue)
                    .distinctUntilChanged()
                    .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                    .collect { data -> onNewValue(data) }
            }
        }
    }

    /** Same value as [initialValue], under the name [DurationCollector] uses. */
    var initialDuration: Metres
        get() = initialValue
        set(value) {
            initialValue = value
        }

    suspend fun recordSpeed(speed: KilometresPerHour) = ReportSensorReading(this)(speed)

    suspend fun recordCadence(rpm: Double) = ReportDoubleMeasurement(this)(rpm)

    suspend fun recordPower(power: Watts) = ReportPowerSample(this)(power)

    suspend fun recordBatteryLevel(percent: Int) = ReportBatteryLevel(this)(percent)

    suspend fun recordAssistanceLevel(mode: Int) = ReportAssistanceMode(this)(mode)

    /** Scope of the session started by [invoke]; the location and duration jobs run in it. */
    private var sessionScope: CoroutineScope? = null

    /** Latest running flag of the venture, read by the location and duration jobs. */
    private val enabledState = MutableStateFlow(false)

    private var locationJob: Job? = null

    private var durationJob: Job? = null

    /**
     * Records the data ticks of the local venture (bike values, odometer distance, durations and
     * positions) until the calling coroutine is cancelled.
     */
    suspend operator fun invoke(ventureId: Long) = coroutineScope {
        sessionScope = this
        with(SessionTrackingLambda(this@TrackingController, ventureId)) { invoke() }
    }

    /**
     * Positions are recorded while the venture runs and the location permission is granted; the
     * job is started once and then follows the running flag.
     */
    fun onEnabledChanged(enabled: Boolean) {
        enabledState.value = enabled
        if (locationJob == null) {
            locationJob = sessionScope?.launch {
                LocationPermissionFlow(enabledState, this@TrackingController).collect()
            }
        }
    }

    /**
     * Every tick adds to the total duration, and to the movement or the pause duration depending
     * on the running flag; the ticker is started once.
     */
    fun onEnabledChanged(ventureId: Long, enabled: Boolean) {
        enabledState.value = enabled
        if (durationJob == null) {
            durationJob = sessionScope?.launch {
                GatedCollectJob(enabledState, this@TrackingController, ventureId).execute()
            }
        }
    }

    /**
     * Returns the state the session is in after a change of the running flag. The bike value
     * jobs are kept: [startTracking] stops forwarding their values while the venture is not
     * running.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateTracking(
        ventureId: Long,
        currentState: ActivityState,
        isEnabled: Boolean,
        connected: Flow<*>,
        jobs: List<Job>,
    ): ActivityState = if (isEnabled) ActivityState.RUNNING else ActivityState.PAUSED
}
