package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import java.time.ZonedDateTime

/**
 * Collects odometer samples and updates the session distance.
 * @param distanceFlow initial odometer of the session
 * @param tracker real tracker
 * @param sessionId db session id
 * @param enabledFlow validity flow to check
 * @param stateFlow traveled distance of the session
 */
class DurationEmitter(
    val distanceFlow: SharedFlow<Metres?>,
    val tracker: TrackingController,
    val sessionId: Long,
    val enabledFlow: Flow<Boolean>,
    val stateFlow: SharedFlow<Metres>
) : FlowCollector<Metres> {

    override suspend fun emit(value: Metres) {
        processSample(value)
    }

    /**
     * The first sample with no stored initial odometer only records baselines; later samples
     * update distance.
     */
    private suspend fun processSample(distance: Metres) {
        val initialOdometer = distanceFlow.firstOrNull()
        if (initialOdometer == null) {
            /* stampi valori iniziali */
            tracker.localVentureRepository.updateInitialOdometer(sessionId, distance)
            // Captures the main repository's distance at session start so recorded distances
            // continue from it.
            tracker.initialValue = tracker.ventureRepository.currentActivity.value.distance
            tracker.ventureState = distance
        } else {
            // Reads the current enabled value from the shared flow rather than waiting for a
            // change.
            val enabled = enabledFlow.first()
            if (!enabled) {
                /* aggiorna solo il db locale */
                val oldDistance = tracker.ventureState ?: run {
                    tracker.ventureState  = distance
                    return
                }
                // Example: stored 200 m, odometer moving from 1500 to 1530 stores 230 m.
                val invalidate = stateFlow.first() + (distance - oldDistance)
                tracker.localVentureRepository.updateTraveledDistance(sessionId, invalidate)

                tracker.ventureState = distance
            } else {
                /* aggiorna anche il db principale */
                tracker.ventureRepository.recordDistance(
                    zonedDateTime = ZonedDateTime.now(),
                    value = tracker.initialValue + distance - initialOdometer - stateFlow.first()
                )
                tracker.ventureState = distance
            }
        }
    }
}
