/*
 * Sets up a ride for a given tour: it stores the tour in the view model's state, names the ride
 * from the current hour's day period, and starts or resumes the venture. It then launches a
 * collector over observeSession that turns connected and paused tracking states into display
 * labels. That collector runs in viewModelScope while initialise goes straight on to persisting
 * the tour and resuming the ride. A single clock Timer, created on the first connected or paused
 * state, updates dayTime once a minute and is cancelled when the collector's job completes.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.ConnectedState
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.DisconnectedState
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.FinishedState
import com.torrodex.coach.sportstrackingdata.connection.TrackingState.PausedState
import com.torrodex.coach.sportstrackingdata.dayperiod.DayPeriod
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.LivePerformanceItem.LabelImage
import com.torrodex.ebike.ui.liveDisplayv2.LivePerformanceItem.LabelValue
import com.torrodex.ebike.ui.liveDisplayv2.LivePerformanceItem.LabelValueUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import java.util.Timer

class RideNameInitializer(
    private val tour: Tour?,
    private val viewModel: TourLiveDisplayViewModel,
    private val context: Context,
) {

    @Volatile
    private var rideClockTimer: Timer? = null

    /**
     * Creates the timer only when none exists, so repeated connected or paused states keep the
     * first timer, unlike restartClockTick in ConnectionStatusCollector. The first tick runs at
     * once, then every 60000 ms.
     */
    private fun startRideClockTimer() {
        if (rideClockTimer == null) {
            rideClockTimer = Timer().apply { scheduleAtFixedRate(ClockTickTask(viewModel), 0, 60000) }
        }
    }

    /**
     * Does nothing when tour is null. Otherwise it returns after persisting the tour and resuming
     * the ride, while the launched collector keeps running in viewModelScope.
     */
    suspend fun initialise() {
        tour ?: return
        with(viewModel) {
            // The tour goes into the state first, so the state already holds it if a later step
            // throws.
            tourStateFlow.update { it.copy(tour = tour) }
            // Joda's hourOfDay ranges from 0 to 23 in local time and selects the DayPeriod whose
            // string resource names the ride.
            val hour = LocalDateTime.now().hourOfDay
            val dayPeriod = DayPeriod.forHour(hour)
            val rideNameStringRes = dayPeriod.rideNameStringRes
            // The name is resolved through context, so it comes from the app's current resources.
            val rideName = context.getString(rideNameStringRes)
            startOrResumeVenture(rideName)
            // If durationSeconds is null, no collector and no clock timer start, but persisting
            // and resuming still run.
            durationSeconds?.let { session ->
                viewModelScope.launch {
                    // When the collector ends, whether the flow completes, fails or viewModelScope
                    // is cancelled, the timer is cancelled and the field cleared. This stops the
                    // timer's thread and lets a later startRideClockTimer create a new one.
                    coroutineContext.job.invokeOnCompletion {
                        rideClockTimer?.cancel()
                        rideClockTimer = null
                    }
                    // Every tracking state of the session is handled in order on this one
                    // coroutine.
                    getBikeLiveInfoUseCase.observeSession(session).collect { trackingState ->
                        when (trackingState) {
                            // Connected
                            is ConnectedState -> {
                                // Only connected states update durationText and distanceKm; paused
                                // states leave them unchanged.
                                durationText = trackingState.movingTime
                                distanceKm = trackingState.distance
                                Logger.instance.log("BikeState Connected $trackingState")

                                // A single Timer ticks right away and then each 60000 ms, and is
                                // cancelled when the session observer ends.
                                startRideClockTimer()
                                // Labels are built inside the update lambda, which may rerun under
                                // contention, so it holds no side effects. The mapping matches
                                // ConnectionStatusCollector's.
                                tourStateFlow.update {
                                    // For example, a batteryPercentage of 80 becomes "80%".
                                    val batteryPercentageWithSymbol =
                                        StringBuilder().append(trackingState.batteryPercentage).append("%")
                                            .toString()
                                    val batteryPercentageLabel = LabelValue(
                                        labelRes = R.string.ride_live_performances_battery_title,
                                        value = batteryPercentageWithSymbol,
                                    )
                                    // This value holds the speed label, built by formatDistance
                                    // from trackingState.speed.
                                    val distanceKm = LabelValueUnit(
                                        labelRes = R.string.ride_live_performances_speed_title,
                                        unitRes = R.string.ride_live_performances_speed_unit,
                                        value = formatDistance(trackingState.speed)
                                    )
                                    val assistanceImage =
                                        LabelImage(getAssistanceIconRes(trackingState.assistance))
                                    // A dot in the string form becomes a comma, so "3.7" shows as
                                    // "3,7".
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
                                    // autonomy is already a string, so only its dot is replaced.
                                    val autonomy = LabelValueUnit(
                                        labelRes = R.string.ride_live_performances_autonomy_title,
                                        unitRes = R.string.ride_live_performances_distance_unit,
                                        value = trackingState.autonomy.replace(".", ",")
                                    )
                                    // timeAutonomy carries movingTime under the moving-time title.
                                    val timeAutonomy = LabelValue(
                                        labelRes = R.string.ride_live_performances_moving_time_title,
                                        value = trackingState.movingTime
                                    )
                                    // Clears isBikeDisconnected, so a connected state after a
                                    // disconnect shows the bike as connected again.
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
                                Logger.instance.log("BikeState isInAutoPause ${trackingState.isInAutoPause}")
                            }

                            // Disconnected
                            DisconnectedState -> {
                                Logger.instance.log("BikeState Disconnected $trackingState")
                                // Only the flag changes; the last labels stay shown and the clock
                                // timer keeps running.
                                tourStateFlow.update {
                                    it.copy(
                                        isBikeDisconnected = true,
                                    )
                                }

                            }

                            // A finished state is only logged: the tour state is untouched, and
                            // the timer stays until the collector's job completes.
                            FinishedState -> {
                                Logger.instance.log("BikeState Finished $trackingState")
                            }

                            is PausedState -> {
                                Logger.instance.log("BikeState Paused $trackingState")

                                // A PausedState also ensures the one-minute Timer is running.
                                startRideClockTimer()
                                // Builds the same labels as the connected branch from the paused
                                // state, and clears isBikeDisconnected here too.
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
                                    val assistance = LabelImage(getAssistanceIconRes(trackingState.assistance))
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
            // launch does not wait for the collector, so persisting may begin before any tracking
            // state is handled.
            persistTourRideUseCase.persist(tour)
            // Runs only after persist returns; if persist throws, the ride is not resumed.
            resumeRide()
        }
    }
}
