package com.torrodex.coach.sportstrackingdata.sync

import com.torrodex.coach.sportstrackingdata.autopause.SessionState
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.throttle.throttle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.filterIsInstance
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.remoteconfig.RemoteConfigRepository
import com.torrodex.coach.sportstrackingdata.tracking.VentureConnectionHandler
import com.torrodex.coach.sportstrackingdata.tracking.observeConnectivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class AutoPauseMonitor(
    val setOngoingLocalVentureStateUseCase: VentureConnectionHandler,
    val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
    val connectivityRepository: ConnectivityRepository,
    val localVentureRepository: VentureRepositoryImpl,
    val preferencesManager: PreferenceStore,
    val remoteConfigRepository: RemoteConfigRepository
) {
    companion object {
        /**
         * Speed updates are throttled to at most one per 100 ms window before being turned into
         * ticks.
         */
        val sampleWindow = 100.milliseconds

        fun pruneOldTicks(
            monitor: AutoPauseMonitor,
            channelScope: ProducerScope<Boolean>,
            elapsedClock: StateFlow<Duration>,
            ticks: MutableList<SpeedTick>,
            settings: SessionState,
            stopSpeedAtDurationThresholdReached: Boolean,
        ): Boolean = monitor.pruneOldTicks(channelScope, elapsedClock, ticks, settings, stopSpeedAtDurationThresholdReached)

        suspend fun collectSpeedTicks(owner: AutoPauseMonitor, scope: CoroutineScope, elapsedClock: StateFlow<Duration>) =
            owner.observeSpeedTicks(scope, elapsedClock)
    }

    /**
     * Follows the auto-pause setting of the user: while it is on, the ongoing venture is set to
     * AUTO_PAUSED when the bike stands still and back to RUNNING when it moves again.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(ventureId: Long) {
        preferencesManager.observeAutoPauseEnabled().collectLatest { enabled ->
            AutoPauseSettingsLoader(this, sampleWindow).onEnabledChanged(enabled)
        }
    }

    /**
     * Time elapsed since the call, growing by one sample window at a time.
     */
    fun elapsedClock(scope: CoroutineScope): StateFlow<Duration> = flow {
        var elapsed = Duration.ZERO
        while (true) {
            delay(sampleWindow)
            elapsed += sampleWindow
            emit(elapsed)
        }
    }.stateIn(scope, SharingStarted.Eagerly, Duration.ZERO)

    val setOngoingStateUseCase: VentureConnectionHandler get() = setOngoingLocalVentureStateUseCase

    /**
     * Whether the pause detection sits out at [elapsed]: true when no speed tick arrived within the
     * last two seconds, the window that [pruneOldTicks] keeps, so stale speeds never pause a venture.
     */
    suspend fun isIgnoring(speedTicks: Flow<SpeedTick>, elapsed: Duration): Boolean {
        val latest = withTimeoutOrNull(sampleWindow) { speedTicks.firstOrNull() } ?: return true
        return latest.elapsedDuration < elapsed - 2.seconds
    }

    /**
     * For each speed tick, whether the bike stands still against [threshold]: true while its speed
     * is not above it, which ElapsedTimeCollector takes as the signal to auto-pause.
     */
    fun hasMovedAboveThreshold(speedTicks: Flow<SpeedTick>, threshold: KilometresPerHour): Flow<Boolean> =
        speedTicks.map { tick -> tick.speed <= threshold }

    /**
     * Pairs a speed with the elapsed time read when that speed arrived.
     */
    data class SpeedTick(val speed: KilometresPerHour, val elapsedDuration: Duration) {
        val elapsed: Duration get() = elapsedDuration
    }

    // Reports whether all buffered ticks are at or below the minimum speed once the
    // window is full (or when forced), then drops ticks older than two seconds.
    fun pruneOldTicks(
        channelScope: ProducerScope<Boolean>,
        elapsedClock: StateFlow<Duration>,
        ticks: MutableList<SpeedTick>,
        settings: SessionState,
        stopSpeedAtDurationThresholdReached: Boolean
    ): Boolean {
        val cutoffTime = elapsedClock.value - 2.seconds
        /**
         * Evaluates only once the oldest tick is at least two seconds old, or when forced;
         * ticks.first() throws if the list is empty, so callers must pass at least one tick.
         */
        if (stopSpeedAtDurationThresholdReached || ticks.first().elapsedDuration <= cutoffTime) {
            // With a minimum speed of 3 km/h, ticks of 2, 3 and 1 count as stopped, but a single
            // 3.1 does not.
            val belowThreshold = ticks.all { it.speed <= settings.minSpeed }
            channelScope.trySend(belowThreshold)
        }
        /**
         * Runs after the check so that the two-second-old tick still takes part in this
         * evaluation.
         */
        val removed = ticks.removeAll(ExpiredTickFilter(cutoffTime))
        /**
         * Tells the caller whether anything changed, with forcing counted as a change.
         */
        return stopSpeedAtDurationThresholdReached || removed
    }

    suspend fun observeSpeedTicks(
        scope: CoroutineScope,
        elapsedClock: StateFlow<Duration>
    ) = SpeedTickFlow(
        SpeedSampleFlow(
            connectivityRepository.observeConnectivity().throttle(sampleWindow).filterIsInstance(BikeStatus.BikeConnected::class)
        ),
        elapsedClock
    ).shareIn(scope, SharingStarted.Eagerly, 1)
}
