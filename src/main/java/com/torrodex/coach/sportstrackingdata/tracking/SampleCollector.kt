/*
 * Feeds the bike status flow held in recordRef into a DurationEmitter. The emitter also gets
 * odometer and pause-distance flows built in the given scope for this venture.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance

internal class SampleCollector(
    private val controller: TrackingController,
    private val ventureId: Long,
    private val recordRef: Ref.ObjectRef<Flow<BikeStatus>>,
    private val enabledFlow: Flow<Boolean>,
) {
    suspend fun collect(scope: CoroutineScope) {
        val odometerFlow = controller.odometerFlow(scope, ventureId)
        val traveledDistanceInPauseFlow = controller.traveledDistanceInPauseFlow(scope, ventureId)
        // recordRef.element is read only when collect runs, so it must be assigned before this.
        // Repeated values are dropped, and the one-slot buffer discards older values so a slow
        // collector sees only the newest.
        PositiveFilterFlow(NonNullFlow(recordRef.element.filterIsInstance()))
            .distinctUntilChanged()
            .buffer(1, BufferOverflow.DROP_OLDEST)
            .collect(DurationEmitter(odometerFlow, controller, ventureId, enabledFlow, traveledDistanceInPauseFlow))
    }
}
