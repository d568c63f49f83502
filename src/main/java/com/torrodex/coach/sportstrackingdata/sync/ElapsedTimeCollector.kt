/*
 * Runs the auto-pause loop of an ongoing activity as nested flows. A shared elapsed-time StateFlow
 * is built first and handed to the speed-tick source. The connection state then gates observation
 * of the activity state, and each state value picks a branch. RUNNING makes sure speed ticks exist
 * and then watches for pause signals, AUTO_PAUSED watches ticks for a resume, and DISCONNECTED
 * drops the ticks. collectLatest at both levels cancels the previous value's work when a new one
 * arrives.
 */
package com.torrodex.coach.sportstrackingdata.sync

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.tracking.observeConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import com.torrodex.coach.sportstrackingdata.autopause.SessionState
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlin.time.Duration

/**
 * Drives the auto-pause state of an ongoing activity for [AutoPauseMonitor]: while connected, it
 * follows the activity state and switches between running and auto-paused from the elapsed time
 * and the speed ticks compared against the [session] threshold.
 */
internal class ElapsedTimeCollector(
    private val owner: AutoPauseMonitor,
    private val timeout: Duration,
    private val session: SessionState,
) {
    /**
     * Assigned inside invoke before anything reads it; being lateinit, reading it earlier throws.
     */
    private lateinit var stateFlow: StateFlow<Duration>

    suspend operator fun invoke(scope: CoroutineScope): Unit {

        // Nullable so DISCONNECTED can drop it and RUNNING can rebuild it; the lambdas below
        // capture and reassign it.
        var speedTicks: Flow<AutoPauseMonitor.SpeedTick>? = null

        // Emits the total elapsed time once per sample window.
        val elapsedMsFlow = flow<Duration> {
            var localElapsed = Duration.ZERO
            delay(AutoPauseMonitor.sampleWindow)
            while (true) {
                // The first value comes one window after start and each later one adds a window,
                // so a 500 ms window yields 500 ms, 1 s, 1.5 s.
                localElapsed = AutoPauseMonitor.sampleWindow.plus(localElapsed)
                emit(localElapsed)
                delay(AutoPauseMonitor.sampleWindow)
            }
        }.buffer(onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .stateIn(scope, SharingStarted.Eagerly, Duration.ZERO)

        // Eagerly starts the timer at once in scope and holds ZERO until the first emission;
        // DROP_OLDEST keeps a slow collector from stalling the timer.
        stateFlow = elapsedMsFlow

        speedTicks = AutoPauseMonitor.collectSpeedTicks(owner, scope, stateFlow)

        (owner.connectivityRepository as ConnectivityRepository).observeConnection()
            .collectLatest { isConnected ->
                if (isConnected) {
                    owner.localVentureRepository.observeState(timeout)
                        .collectLatest { state ->
                            when (state) {
                                ActivityState.RUNNING -> {
                                    if (speedTicks == null) {
                                        // If the state changes during this wait, collectLatest
                                        // cancels the branch and no ticks are built.
                                        delay(1000)
                                        speedTicks = AutoPauseMonitor.collectSpeedTicks(owner, scope, stateFlow)
                                    }
                                }

                                ActivityState.AUTO_PAUSED -> {
                                    // Suspends until the tick flow ends or a newer state cancels
                                    // it; each tick above the threshold requests RUNNING, and that
                                    // new state restarts this block.
                                    speedTicks?.collect { tick ->
                                        if (tick.speed > session.threshold) {
                                            owner.setOngoingStateUseCase.execute(ActivityState.RUNNING)
                                        }
                                    }
                                    // Skips the pause-signal block below, which only the RUNNING
                                    // branch reaches.
                                    return@collectLatest
                                }

                                ActivityState.DISCONNECTED -> {
                                    speedTicks = null
                                    return@collectLatest
                                }

                                else -> return@collectLatest
                            }

                            speedTicks?.let { speedFlow ->
                                val pauseSignals =
                                    channelFlow {
                                        // Merges two producers into one channel: every elapsed
                                        // value that isIgnoring accepts sends false, and every
                                        // value from hasMovedAboveThreshold is forwarded
                                        // unchanged.
                                        val job =
                                            launch {
                                                stateFlow.collect { elapsedMillis ->
                                                    if (owner.isIgnoring(speedFlow, elapsedMillis)) {
                                                        send(false)
                                                    }
                                                }
                                            }

                                        val job2 =
                                            launch {
                                                owner.hasMovedAboveThreshold(speedFlow, session.threshold).collect { shouldBeRunning ->
                                                    send(shouldBeRunning)
                                                }
                                            }
                                        // Cancels both producers when the collector stops, such as
                                        // on a new state.
                                        awaitClose {
                                            job.cancel()
                                            job2.cancel()
                                        }
                                    }
                                // distinctUntilChanged lets repeated equal signals through only
                                // once per change; only a true value writes AUTO_PAUSED.
                                pauseSignals.distinctUntilChanged().collect { shouldPause ->
                                    if (shouldPause) {
                                        owner.setOngoingStateUseCase.execute(ActivityState.AUTO_PAUSED)
                                    }
                                }
                            }
                        }
                }
            }
    }

}
