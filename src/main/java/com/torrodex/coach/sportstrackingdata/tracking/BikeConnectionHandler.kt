package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import com.torrodex.coach.sportstrackingdata.nn.Metric
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.units.Metres
import java.time.ZonedDateTime
import kotlin.jvm.internal.Ref

/**
 * Collector that observes activity state emissions and
 * sets up tracking flows based on state transitions.
 *
 * When transitioning from Disconnected → Running it:
 * 1. Cancels all existing tracking jobs
 * 2. Waits 1 second
 * 3. Starts tracking for each metric (assistance mode, battery, RPM, speed, power)
 *
 * On every emission it then launches the derived flow processing (odometer,
 * distance in pause) and remembers the new state.
 */
class BikeConnectionHandler(
    private val connectionState: Ref.ObjectRef<ActivityState>,
    private val stateFlow1: Job,
    private val stateFlow2: Job,
    private val stateFlow3: Job,
    private val stateFlow4: Job,
    private val stateFlow5: Job,
    private val tracker: TrackingController,
    private val connectedBikeRef: Ref.ObjectRef<Flow<BikeStatus.BikeConnected>>,
    private val scope: CoroutineScope,
    private val enabledFlow: Flow<Boolean>,
    private val ventureId: Long,
) : FlowCollector<ActivityState> {
    private var derivedJob: Job? = null

    /**
     * Handles each activity state emission.
     *
     * Only the Disconnected → Running transition restarts the metric tracking;
     * the derived flow processing is launched for every emission.
     */
    override suspend fun emit(value: ActivityState) {
        val newState = value
        // Only react to Disconnected → Running transition
        if (connectionState.element == ActivityState.DISCONNECTED && newState == ActivityState.RUNNING) {
            // Cancel all existing jobs for clean restart
            stateFlow1.cancel(null)
            stateFlow2.cancel(null)
            stateFlow3.cancel(null)
            stateFlow4.cancel(null)
            stateFlow5.cancel(null)
            tracker.gpsState?.cancel(null)
            tracker.speedState?.cancel(null)
            tracker.distanceState?.cancel(null)
            tracker.timeState?.cancel(null)
            tracker.pauseState?.cancel(null)

            // Wait 1 second before resubscribing
            delay(1000L)

            // Subscribe to bike connectivity flow
            val bikeFlow = tracker.observeWithConnectivity(scope)
            val connectedFlow = bikeFlow.filterIsInstance(
                BikeStatus.BikeConnected::class
            )
            // The filtered flow goes into the shared ref because the launched block below reads
            // it, so later emissions collect the bike flow built by the most recent restart.
            connectedBikeRef.element = connectedFlow

            // Start tracking assistance mode, battery, RPM, speed, and treadle power
            // using separate coroutine jobs
            val job1 = tracker.startTracking(scope, enabledFlow, connectedBikeRef.element,
                getValue = { it.assistanceMode },
                onNewValue = { value2 ->
                    val now = ZonedDateTime.now()
                    tracker.ventureRepository.recordDataPoint(now, Metric.ASSISTANCE_MODE.id, value2)
                })
            // The job for each metric is kept in a tracker field so the next Disconnected to
            // Running transition can cancel it. The field names do not match the metrics they
            // hold.
            tracker.gpsState = job1

            val job2 = tracker.startTracking(scope, enabledFlow, connectedBikeRef.element,
                getValue = { it.batteryCapacityPercentage },
                onNewValue = { value2 ->
                    val now = ZonedDateTime.now()
                    tracker.ventureRepository.recordDataPoint(now, Metric.BATTERY_LEVEL.id, value2)
                })
            // This field holds the battery job, so the next restart cancels it through this name.
            tracker.speedState = job2

            val job3 = tracker.startTracking(scope, enabledFlow, connectedBikeRef.element,
                getValue = { it.pedalRpm },
                onNewValue = { value2 ->
                    val now = ZonedDateTime.now()
                    tracker.ventureRepository.recordRpm(now, value2)
                })
            // This field holds the pedal RPM job.
            tracker.distanceState = job3

            val job4 = tracker.startTracking(scope, enabledFlow, connectedBikeRef.element,
                getValue = { it.speed },
                onNewValue = { value2 ->
                    val now = ZonedDateTime.now()
                    tracker.ventureRepository.recordSpeed(now, value2.toMetresPerHour().value)
                })
            // This field holds the speed job, which records speed converted to metres per hour.
            tracker.timeState = job4

            val job5 = tracker.startTracking(scope, enabledFlow, connectedBikeRef.element,
                getValue = { it.treadlePower },
                onNewValue = RecordSampleJob(tracker)
            )
            // This field holds the treadle power job, whose values are recorded through a
            // collector object rather than an inline lambda.
            tracker.pauseState = job5
        }
        // Launch odometer and distance-in-pause processing, replacing the previous run
        derivedJob?.cancel(null)
        derivedJob = scope.launch {
            // Both derived flows are cached by the tracker and started in the handler's scope, so
            // they outlive the run that the next emission replaces.
            val odometerFlow = tracker.odometerFlow(scope, ventureId)
            val pauseFlow = tracker.traveledDistanceInPauseFlow(scope, ventureId)
            // This read happens inside the launched coroutine, so it sees whatever flow the ref
            // holds when the coroutine runs, not necessarily the value at launch time.
            val bikeFlow = connectedBikeRef.element
            // Map connected bike updates to distances
            val positiveDurations = PositiveDurationFlow(
                object : Flow<Metres> {
                    override suspend fun collect(collector: FlowCollector<Metres>) {
                        bikeFlow.collect(
                            DurationExtractCollector(collector)
                        )
                    }
                }
            )
            // Keep only the latest value when the collector falls behind
            val durationUpdates = positiveDurations.distinctUntilChanged().buffer(1, BufferOverflow.DROP_OLDEST)
            // Each duration update is handed to a collector built from the odometer and pause
            // flows, the tracker, the venture id and the enabled flag.
            durationUpdates.collect(
                DurationCollector(odometerFlow, tracker, ventureId, enabledFlow, pauseFlow)
            )
        }
        // The state is stored only after both branches run, so a later emission compares against
        // this one; without it the restart would fire on every RUNNING emission or never again.
        connectionState.element = newState
    }
}
