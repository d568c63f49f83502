/*
 * Updates the active venture's elevation figures and route for each location sample. The change
 * from the previously stored altitude adds to ascent or descent. The point is stored under its
 * offset in seconds from the venture start, a current-elevation data point is recorded, and the
 * maximum elevation is raised when exceeded. The recorder's distance field holds the previous
 * altitude, so the first sample only seeds it.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.location.LocationEntity
import com.torrodex.coach.sportstrackingdata.nn.Metric
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.FlowCollector

internal class ElevationSink(
    private val controller: TrackingController,
) : FlowCollector<LocationEntity> {
    override suspend fun emit(value: LocationEntity) {
        val recorder = controller.ventureRepository
        // Processing time is used, not a time taken from the sample, for both the route key and
        // the data point.
        val timestamp = ZonedDateTime.now()
        val latitude = value.latitude
        val longitude = value.longitude
        val altitude = value.altitude
        val previousAltitude = recorder.distance
        if (previousAltitude != null) {
            // Accumulate the altitude change as ascent or descent
            val delta = altitude.toDouble() - previousAltitude.toDouble()
            // A zero change counts as ascent and adds nothing.
            if (delta >= 0.0) {
                val summary = recorder.venture?.summary
                val key = Metric.ASCENT.id
                val newValue = (recorder.venture?.summary?.get(Metric.ASCENT.id) ?: 0.0) + delta
                summary?.put(key, newValue)
            } else {
                val summary = recorder.venture?.summary
                val key = Metric.DESCENT.id
                // Subtracting the negative delta adds its size: going from 120 to 115 adds 5 to
                // descent.
                val newValue = (recorder.venture?.summary?.get(Metric.DESCENT.id) ?: 0.0) - delta
                summary?.put(key, newValue)
            }
        }
        // This is stored even when there is no venture, so the next delta is measured from this
        // sample.
        recorder.distance = altitude
        recorder.venture?.let {
            val timestampInSeconds = ChronoUnit.SECONDS.between(it.startZonedDateTime, timestamp)
            recorder.venture?.locations?.put(
                timestampInSeconds,
                StdLocation(latitude, longitude, altitude.toDouble())
            )
        }
        recorder.recordDataPoint(
            timestamp,
            Metric.CURRENT_ELEVATION.id,
            altitude.toDouble()
        )
        val maxElevation = recorder.venture?.summary?.get(Metric.MAX_ELEVATION.id)
        if (maxElevation == null || maxElevation < altitude.toDouble()) {
            recorder.venture?.summary?.put(Metric.MAX_ELEVATION.id, altitude.toDouble())
        }
    }
}
