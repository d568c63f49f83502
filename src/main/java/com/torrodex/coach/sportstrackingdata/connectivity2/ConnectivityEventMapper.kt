/*
 * Adapts a collector of bike states so that it can receive connection statuses. Each status is
 * converted as it arrives and passed straight to the wrapped collector within the same emit call,
 * so nothing is buffered or reordered.
 */
package com.torrodex.coach.sportstrackingdata.connectivity2

import com.torrodex.coach.sportstrackingdata.bike5.BikeError
import com.torrodex.coach.sportstrackingdata.bike5.BikeIdle
import com.torrodex.coach.sportstrackingdata.bike5.BikeState
import com.torrodex.coach.sportstrackingdata.bike5.ConnectedBikeEntity
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import kotlinx.coroutines.flow.FlowCollector

// Translates every connection status into the bike state handed to the downstream collector.
class ConnectivityEventMapper(
    private val collector: FlowCollector<BikeState>,
) : FlowCollector<BikeStatus> {
    /**
     * For a connected status, the numeric assistance mode is matched by id against AssistanceMode
     * values. A number that matches no id ends up null, the same as a missing one, and does not
     * throw.
     */
    override suspend fun emit(value: BikeStatus) {
        // This suspends until the downstream collector has handled the state, so a slow consumer
        // also slows the upstream status source.
        collector.emit(
            when (value) {
                // Because this when is used as a value, it must cover every BikeStatus case, so
                // adding a new status means adding a branch here.
                BikeStatus.BikeDisconnected -> BikeIdle
                is BikeStatus.BikeConnected -> ConnectedBikeEntity(
                    areLightsEnabled = value.areLightsEnabled,
                    assistanceMode = value.assistanceMode?.let { number ->
                        ConnectedBikeEntity.AssistanceMode.values()
                            .firstOrNull { it.id == number.toInt() }
                    },
                    speed = value.speed,
                    treadlePower = value.treadlePower,
                    pedalRpm = value.pedalRpm,
                    batteryCapacityPercentage = value.batteryCapacityPercentage,
                    odometer = value.odometer,
                    estimatedRemainingRange = value.estimatedRemainingRange
                )
                is BikeStatus.BikeError -> BikeError(value.throwable)
            }
        )
    }
}
