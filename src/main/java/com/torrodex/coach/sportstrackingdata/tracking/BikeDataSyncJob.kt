/*
 * Holds the five per-metric tracking jobs, the shared activity-state and connected-bike holders
 * and a running-flag flow. When run, it subscribes to the venture's repository stream and hands
 * each emission to a single BikeConnectionHandler built from them.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/**
 * Both Ref.ObjectRef holders reach the handler as the same objects, so an element stored by either
 * side is seen by the other.
 */
internal class BikeDataSyncJob(
    private val tracker: TrackingController,
    private val ventureId: Long,
    private val activityState: Ref.ObjectRef<ActivityState>,
    private val assistanceModeTracking: Job,
    private val batteryLevelTracking: Job,
    private val pedalRpmTracking: Job,
    private val speedTracking: Job,
    private val powerTracking: Job,
    private val connectedBikeFlow: Ref.ObjectRef<Flow<BikeStatus.BikeConnected>>,
    private val isRunning: Flow<Boolean>
) {
    // Observes the venture and hands every update to the bike connection handler.
    suspend fun run(scope: CoroutineScope) {
        val venture = tracker.localVentureRepository.observe(ventureId)
        // collect suspends run until the venture flow ends or the calling coroutine is cancelled,
        // and one handler instance receives every update.
        venture.collect(
            BikeConnectionHandler(
                activityState,
                assistanceModeTracking,
                batteryLevelTracking,
                pedalRpmTracking,
                speedTracking,
                powerTracking,
                tracker,
                connectedBikeFlow,
                scope,
                isRunning,
                ventureId
            )
        )
    }
}
