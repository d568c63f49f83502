/*
 * When tracking is requested, collects GPS locations until cancelled, skipping a sample that the
 * comparator matches to the one before it. Samples are read on the IO dispatcher and throttled by
 * TICK_INTERVAL. They are then buffered so ElevationSink can lag behind. When tracking is not
 * requested, it returns at once.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.mh.LocationSampleComparator
import com.torrodex.coach.sportstrackingdata.throttle.throttle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal class ToggleHandler(
    private val controller: TrackingController
) {
    suspend fun emit(shouldTrack: Boolean) {
        if (shouldTrack) {
            controller.gpsLocationRepository
                .asFlow()
                .distinctUntilChanged { old, new ->
                    LocationSampleComparator.instance.invoke(old, new)
                }
                .flowOn(Dispatchers.IO)
                .throttle(TrackingController.TICK_INTERVAL)
                .buffer()
                .collect(ElevationSink(controller))
        }
    }
}
