/*
 * Wires one session's tracking: it derives an enabled flag from the stored session state, keeps
 * only BikeConnected samples, starts the per-value tracking jobs, and launches coroutines that
 * feed odometer readings to a DurationEmitter and pass each enabled change to the controller. The
 * shared flows are started in the receiver scope, so they stay active until that scope ends.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus.BikeConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class SessionTrackingLambda(
    private val tracker: TrackingController,
    private val sessionId: Long,
) {

    /**
     * Each launch returns at once, so invoke only starts the work; currentState begins as RUNNING
     * and is rewritten only by the last coroutine.
     */
    suspend operator fun CoroutineScope.invoke() {
        var currentState = ActivityState.RUNNING

        // True only while the stored state is RUNNING; a replay of one lets later collectors,
        // including DurationEmitter's enabledFlow.first(), read the latest value at once.
        val enabled = tracker.localVentureRepository.observeVentureState(sessionId)
            .map { it == ActivityState.RUNNING }
            .shareIn(this, SharingStarted.Eagerly, 1) // starts collecting the enabled flow
        val connected: Flow<BikeConnected>
        connected = tracker.observeWithConnectivity(this)
            .filterIsInstance(BikeConnected::class)

        // one tracking job per bike value, restarted or cancelled when the session state changes
        val speedJob = tracker.startTracking(this, enabled, connected, BikeConnected::speed) { tracker.recordSpeed(it) }
        val cadenceJob = tracker.startTracking(this, enabled, connected, BikeConnected::cadence) { tracker.recordCadence(it) }
        val powerJob = tracker.startTracking(this, enabled, connected, BikeConnected::power) { tracker.recordPower(it) }
        val batteryJob = tracker.startTracking(this, enabled, connected, BikeConnected::batteryLevel) { tracker.recordBatteryLevel(it) }
        val assistanceJob = tracker.startTracking(this, enabled, connected, BikeConnected::assistanceLevel) { tracker.recordAssistanceLevel(it) }

        launch {
            val initialOdometer = tracker.localVentureRepository.observeInitialOdometer(sessionId)
                .shareIn(this, SharingStarted.Eagerly, 1)
            val traveledDistance = tracker.localVentureRepository.observeTraveledDistance(sessionId)
                .shareIn(this, SharingStarted.Eagerly, 1)
            // Odometer readings flow through here: samples with a null odometer are dropped, the
            // rest pass PositiveFilterFlow, and the emitter reads the replayed initial odometer
            // and traveled distance for each one.
            PositiveFilterFlow(NonNullFlow(connected))
                .collect(DurationEmitter(initialOdometer, tracker, sessionId, enabled, traveledDistance))
        }

        launch {
            enabled.collect { tracker.onEnabledChanged(it) }
        }

        launch {
            enabled.collect { tracker.onEnabledChanged(sessionId, it) }
        }

        // Each emission passes in the state returned by the previous call, so updateTracking sees
        // the change from the last state to the new enabled value.
        launch {
            enabled.collect { isEnabled ->
                currentState = tracker.updateTracking(
                    sessionId,
                    currentState,
                    isEnabled,
                    connected,
                    listOf(speedJob, cadenceJob, powerJob, batteryJob, assistanceJob)
                )
            }
        }

    }


}
