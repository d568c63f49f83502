/*
 * Connects the bike and, once a connection succeeds, follows the live tracking session and turns
 * each tracking state into display labels on the view model's tour state. start() collects
 * connectBikeUseCase's flow, and every emitted result ends the connecting indicator and sets
 * isBikeDisconnected from that result. A true result first resumes the ride and, when
 * durationSeconds is set, launches a collector over observeSession in viewModelScope. Connected
 * and paused states refresh the labels and restart a one-minute clock tick, a disconnected state
 * only raises the flag, and a finished state is only logged.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.ConnectedState
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.DisconnectedState
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.FinishedState
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.PausedState
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.LivePerformanceItem.LabelImage
import com.torrodex.ebike.ui.liveDisplayv2.LivePerformanceItem.LabelValue
import com.torrodex.ebike.ui.liveDisplayv2.LivePerformanceItem.LabelValueUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Timer

class ConnectionStatusCollector(
    private val model: TourLiveDisplayViewModel
) {
    /**
     * Holds the Timer that runs ClockTickTask, and is null until the first connected or paused
     * state. Each Timer has its own background thread, so a replaced one must be cancelled to stop
     * its ticks.
     */
    private var clockTimer: Timer? = null

    /**
     * Cancels the previous timer before creating the next one, so the old ticks stop before new
     * ones begin.
     */
    private fun restartClockTick() {
        clockTimer?.cancel()
        // A delay of 0 runs the first tick at once, then the task fires at a fixed rate of 60000
        // ms. For example, a restart at 10:00:30 ticks at 10:00:30, 10:01:30 and 10:02:30.
        clockTimer = Timer().apply { scheduleAtFixedRate(ClockTickTask(model), 0, 60000) }
    }

    /**
     * Suspends while the connect flow keeps emitting. The observer coroutines launched here belong
     * to viewModelScope, so they outlast this call.
     */
    suspend fun start() {
        with(model) {
            // Marks the connect attempt as in progress; the update at the end of each emission
            // clears it.
            tourStateFlow.update { it.copy(isConnecting = true) }
            // Each emitted Boolean is one connect result. A false value skips the session observer
            // and goes straight to the final state update.
            connectBikeUseCase.connect().collect { isConnectedSuccessfully ->
                if (isConnectedSuccessfully) {
                    // resumeRide runs on every successful emission, before any tracking state is
                    // read.
                    resumeRide()
                    // With durationSeconds null, nothing is observed and no clock timer starts,
                    // yet the final update still shows the bike as connected.
                    durationSeconds?.let { session ->
                        viewModelScope.launch {
                            // observeSession is collected in a separate coroutine, so start()
                            // reaches the final update without waiting for any tracking state.
                            getBikeLiveInfoUseCase.observeSession(session).collect { trackingState ->
                                when (trackingState) {
                                    // Connected
                                    is ConnectedState -> {
                                        // durationText and distanceKm change only on connected
                                        // states; a paused state leaves their last values.
                                        durationText = trackingState.movingTime
                                        distanceKm = trackingState.distance
                                        Logger.instance.log("BikeState Connected $trackingState")
                                        // Every ConnectedState starts a new Timer with a tick
                                        // right away and one every 60000 ms (one minute). The
                                        // previous timer is cancelled first, so only one recurring
                                        // tick runs.
                                        restartClockTick()
                                        // All labels are built inside the update lambda, which may
                                        // rerun under contention, so the lambda must stay free of
                                        // side effects.
                                        tourStateFlow.update {
                                            // For example, a batteryPercentage of 80 gives "80%".
                                            val batteryPercentageWithSymbol =
                                                StringBuilder().append(trackingState.batteryPercentage).append("%").toString()
                                            val batteryPercentageLabel = LabelValue(
                                                labelRes = R.string.ride_live_performances_battery_title,
                                                value = batteryPercentageWithSymbol,
                                            )
                                            // This value holds the speed label, with
                                            // trackingState.speed formatted by formatDistance.
                                            val distanceKm = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_speed_title,
                                                unitRes = R.string.ride_live_performances_speed_unit,
                                                value = formatDistance(trackingState.speed)
                                            )
                                            val assistanceImage =
                                                LabelImage(getAssistanceIconRes(trackingState.assistance))
                                            // A dot in the string form becomes a comma, so "12.5"
                                            // shows as "12,5".
                                            val distance = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_distance_title,
                                                unitRes = R.string.ride_live_performances_distance_unit,
                                                value = trackingState.distance.toString().replace(".", ",")
                                            )
                                            val avgSpeed = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_average_speed_title,
                                                unitRes = R.string.ride_live_performances_speed_unit,
                                                value = trackingState.averageSpeed.toString().replace(".", ",")
                                            )
                                            // autonomy already arrives as a string, so only its
                                            // dot is replaced and no number formatting is applied.
                                            val autonomy = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_autonomy_title,
                                                unitRes = R.string.ride_live_performances_distance_unit,
                                                value = trackingState.autonomy.replace(".", ",")
                                            )
                                            // timeAutonomy carries movingTime under the
                                            // moving-time title.
                                            val timeAutonomy = LabelValue(
                                                labelRes = R.string.ride_live_performances_moving_time_title,
                                                value = trackingState.movingTime
                                            )
                                            // Clears isBikeDisconnected, so a connected state
                                            // after a disconnect shows the bike as connected
                                            // again. Fields not listed here, such as dayTime, keep
                                            // their values.
                                            it.copy(
                                                isBikeDisconnected = false,
                                                isInAutoPause = trackingState.isInAutoPause,
                                                batteryPercentage = batteryPercentageLabel,
                                                speed = distanceKm,
                                                assistance = assistanceImage,
                                                distance = distance,
                                                averageSpeed = avgSpeed,
                                                autonomyDistance = autonomy,
                                                movingTime = timeAutonomy,
                                            )
                                        }
                                        // This log runs after the state write, so it matches the
                                        // value just stored.
                                        Logger.instance.log("BikeState isInAutoPause ${trackingState.isInAutoPause}")
                                    }

                                    // Disconnected
                                    DisconnectedState -> {
                                        Logger.instance.log("BikeState Disconnected $trackingState")
                                        // Only the flag changes. The last battery, speed and other
                                        // labels stay shown, and the clock timer keeps ticking.
                                        tourStateFlow.update {
                                            it.copy(isBikeDisconnected = true)
                                        }
                                    }

                                    // A finished state is only logged: the tour state is not
                                    // updated and the clock timer is not cancelled here.
                                    FinishedState -> {
                                        Logger.instance.log("BikeState Finished $trackingState")
                                    }

                                    is PausedState -> {
                                        Logger.instance.log("BikeState Paused $trackingState")
                                        // Same as in the connected branch: each PausedState starts
                                        // a one-minute Timer in place of the previous one.
                                        restartClockTick()
                                        // Builds the same labels as the connected branch from the
                                        // paused state's fields, and also clears
                                        // isBikeDisconnected.
                                        tourStateFlow.update {
                                            val batteryPercentage = LabelValue(
                                                labelRes = R.string.ride_live_performances_battery_title,
                                                value = trackingState.batteryPercentage.toString() + "%",
                                            )
                                            val speed = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_speed_title,
                                                unitRes = R.string.ride_live_performances_speed_unit,
                                                value = formatDistance(trackingState.speed)
                                            )
                                            val assistance =
                                                LabelImage(getAssistanceIconRes(trackingState.assistance))
                                            val distance = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_distance_title,
                                                unitRes = R.string.ride_live_performances_distance_unit,
                                                value = trackingState.distance.toString().replace(".", ",")
                                            )
                                            val avgSpeed = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_average_speed_title,
                                                unitRes = R.string.ride_live_performances_speed_unit,
                                                value = trackingState.averageSpeed.toString().replace(".", ",")
                                            )
                                            val autonomy = LabelValueUnit(
                                                labelRes = R.string.ride_live_performances_autonomy_title,
                                                unitRes = R.string.ride_live_performances_distance_unit,
                                                value = trackingState.autonomy.replace(".", ",")
                                            )
                                            val timeAutonomy = LabelValue(
                                                labelRes = R.string.ride_live_performances_moving_time_title,
                                                value = trackingState.movingTime
                                            )
                                            it.copy(
                                                isBikeDisconnected = false,
                                                isInAutoPause = trackingState.isInAutoPause,
                                                batteryPercentage = batteryPercentage,
                                                speed = speed,
                                                assistance = assistance,
                                                distance = distance,
                                                averageSpeed = avgSpeed,
                                                autonomyDistance = autonomy,
                                                movingTime = timeAutonomy
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every emission, whether the connection succeeded or not. It ends the
                // connecting indicator and marks the bike disconnected only when the result was
                // false.
                tourStateFlow.update { tourState ->
                    tourState.copy(
                        isConnecting = false,
                        isBikeDisconnected = !isConnectedSuccessfully,
                    )
                }
            }
        }
    }
}
