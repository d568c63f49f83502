/*
 * Builds a live stream of TrackingState for one session by combining three flows: session metrics,
 * current session state and bike connectivity. Each combined value is mapped by activity state.
 * Running, auto-paused and paused states need a connected bike and get a snapshot from
 * buildSnapshot, while every other case collapses to a fixed disconnected or finished state. The
 * snapshot turns raw metrics into display values: formatted moving time, kilometres, average speed
 * and a range string.
 */
package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.activity.ActivitySample
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import com.torrodex.coach.sportstrackingdata.connection.TrackingState
import com.torrodex.coach.sportstrackingdata.units.Quantity.SpeedDivider as Speed
import com.torrodex.coach.sportstrackingdata.venture.VentureRepository
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SessionFlowProvider(
    private val ventureRepository: VentureRepository,
    private val connectivityRepository: ConnectivityRepository,
) {

    /**
     * Used for moving times under one hour. The hour-aware pattern is lazy, so it is created only
     * once a session reaches an hour.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("mm:ss")
    private val longFormatter by lazy { DateTimeFormatter.ofPattern("H:mm:ss") }

    suspend fun observeSession(sessionId: Long): Flow<TrackingState> {
        // A one-slot buffer that drops the oldest value lets the producers keep emitting while
        // combine is busy, so only the newest pending metrics and connectivity values are used.
        // The state flow is not buffered.
        val timeSpeedFlow = ventureRepository.observeMetrics(sessionId).buffer(1, BufferOverflow.DROP_OLDEST)
        val sessionStateFlow = ventureRepository.retrieveCurrentState()
        val bikeConnectivityFlow =
            connectivityRepository.observeBikeConnectivity()
                .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        // combine emits nothing until all three flows have emitted once. After that, any new value
        // from one of them recomputes the state from the latest of each. distinctUntilChanged then
        // drops a result equal to the one before.
        return (
            combine(
                timeSpeedFlow,
                sessionStateFlow,
                bikeConnectivityFlow,
            ) { state, metric, bikeConnectivity ->
                when (state) {
                    ActivityState.RUNNING, ActivityState.AUTO_PAUSED -> {
                        if (bikeConnectivity is BikeStatus.BikeConnected) buildSnapshot(
                            state,
                            bikeConnectivity,
                            metric,
                        )
                        else
                            TrackingState.DisconnectedState
                    }

                    // Inside this branch the matched state is PAUSED, so the copied isInAutoPause
                    // is always false. The snapshot fields are moved into PausedState one by one.
                    ActivityState.PAUSED -> {
                        if (bikeConnectivity is BikeStatus.BikeConnected) {
                            val snapshot = buildSnapshot(
                                state,
                                bikeConnectivity,
                                metric,
                            )
                            TrackingState.PausedState(
                                isInAutoPause = snapshot.isInAutoPause,
                                speed = snapshot.speed,
                                areLightsEnabled = snapshot.areLightsEnabled,
                                movingTime = snapshot.movingTime,
                                distance = snapshot.distance,
                                autonomy = snapshot.autonomy,
                                timeOfTheDay = snapshot.timeOfTheDay,
                                averageSpeed = snapshot.averageSpeed,
                                batteryPercentage = snapshot.batteryPercentage,
                                assistance = snapshot.assistance,
                            )
                        } else
                            TrackingState.DisconnectedState
                    }

                    ActivityState.DISCONNECTED -> {
                        TrackingState.DisconnectedState
                    }

                    ActivityState.FINISHED -> {
                        TrackingState.FinishedState
                    }
                }
            }
        ).distinctUntilChanged()
    }

    /**
     * The connectivity argument is nullable. When it is null, the result has battery 0, lights
     * off, speed 0.0, average speed 0.0, no assistance and autonomy "-".
     */
    fun buildSnapshot(
        sessionState: ActivityState,
        bikeConnectivity: BikeStatus.BikeConnected?,
        metrics: ActivitySample,
    ): TrackingState.ConnectedState {
        val isInAutoPause = sessionState == ActivityState.AUTO_PAUSED
        val movingTime = metrics.duration
        // Moving time is shown as clock text. For example, 75 s gives "01:15" and 3725 s gives
        // "1:02:05". A negative value or 86400 s or more makes ofSecondOfDay throw, which sends it
        // to the fallback.
        val timeOfTheDay = try {
            LocalTime.ofSecondOfDay(movingTime.inWholeSeconds).format(
                if (movingTime < 1.hours) timeFormatter else longFormatter
            )
        } catch (_: Exception) {
            // Durations of a day or more cannot be expressed as a LocalTime
            try {
                // The fallback splits whole minutes into hours without a day limit. For example,
                // 90000 s is 1500 minutes, so hours 25, minutes 0 and seconds 0 give "25:00:00".
                // The text "--" is the last resort.
                val hours = movingTime.inWholeMinutes.toInt() / 60
                val minutes = movingTime.inWholeMinutes.toInt() % 60
                val seconds = movingTime.inWholeSeconds.toInt() % 60
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } catch (_: Exception) {
                "--"
            }
        }
        val batteryPercentage = bikeConnectivity?.batteryCapacityPercentage ?: 0
        val isLightOn = bikeConnectivity?.areLightsEnabled ?: false
        val speed = bikeConnectivity?.speed?.toDouble() ?: 0.0
        val distance = metrics.distance.toKilometres()
        // Average speed is computed only when the bike reports an odometer and at least one second
        // has passed. Otherwise it is 0.0, which also keeps a zero duration out of Speed.of.
        val averageSpeed =
            if (bikeConnectivity?.odometer != null && movingTime >= 1.seconds) Speed.of(
                movingTime,
                metrics.distance,
            ).toDouble()
            else 0.0
        val cadence = bikeConnectivity?.assistanceMode
        // The remaining range is truncated to whole kilometres and shown as text, or "-" when the
        // bike gives no estimate.
        val autonomy =
            bikeConnectivity?.estimatedRemainingRange?.toKilometres()?.toInt()?.toString() ?: "-"

        return TrackingState.ConnectedState(
            isInAutoPause = isInAutoPause,
            speed = speed,
            areLightsEnabled = isLightOn,
            assistance = cadence,
            distance = distance,
            autonomy = autonomy,
            movingTime = timeOfTheDay,
            averageSpeed = averageSpeed,
            batteryPercentage = batteryPercentage,
        )
    }
}
