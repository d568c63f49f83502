package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.bikepairing.UpdateInitialOdometerTask
import com.torrodex.coach.sportstrackingdata.bikepairing.UpdateTraveledDistanceTask
import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/**
 * Handles each incoming bike value: stores it as the initial one when no previous value is known,
 * otherwise records it or updates the traveled distance depending on [gate].
 */
internal class DurationCollector(
    private val previousDistances: Flow<Metres?>,
    private val controller: TrackingController,
    private val ventureId: Long,
    private val gate: Flow<Boolean>,
    private val currentDistance: Flow<Metres>,
) : FlowCollector<Metres> {

    override suspend fun emit(value: Metres) = handleDuration(value)

    private suspend fun handleDuration(currentBikeDuration: Metres) {
        // A null value means that no initial value has been stored yet.
        val lastKnownTime = previousDistances.firstOrNull()

        // The first value only seeds state; nothing is recorded or added to the distance for it.
        if (lastKnownTime == null) {
            withContext(Dispatchers.IO) {
                UpdateInitialOdometerTask(
                    controller.localVentureRepository,
                    ventureId,
                    currentBikeDuration
                ).execute()
            }

            // Store the current value as the initial one and keep it for the coming values.
            controller.apply {
                // The initial duration comes from the current activity sample, so later results
                // are offset from it.
                initialDuration = (ventureRepository.activitySample.value).distance
                controller.ventureState = currentBikeDuration
            }
            return
        } else {
            // A true gate records a duration; false updates the traveled distance instead.
            val isPaused = gate.first()
            if (isPaused) {
                with(controller.ventureRepository) {
                    // Example: initialDuration 10, current 50, lastKnownTime 30, currentDistance 5
                    // gives 10+50-30-5 = 25.
                    recordDuration(
                        ZonedDateTime.now(),
                        controller.initialDuration + currentBikeDuration - lastKnownTime - currentDistance.first()
                    )
                }
            } else {
                // Skipped when no previous bike value is held, so no distance is added on that
                // call.
                controller.ventureState?.let { ventureState ->
                    val distance = currentDistance.first() + (currentBikeDuration - ventureState)
                    // The repository task runs on the IO dispatcher so storage work stays off the
                    // caller's thread.
                    withContext(Dispatchers.IO) {
                        UpdateTraveledDistanceTask(
                            controller.localVentureRepository,
                            ventureId,
                            distance
                        ).execute()
                    }
                }
            }
        }
        // Keep the last bike value for the next call.
        controller.ventureState = currentBikeDuration
    }
}
