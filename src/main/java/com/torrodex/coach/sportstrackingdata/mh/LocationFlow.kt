/*
 * Drives a callbackFlow's producer with device positions from the fused location client. It first
 * sends one current high-accuracy fix if there is one, then registers a callback for continuing
 * updates. It then suspends until the collector cancels, at which point it unregisters that
 * callback. produceLocations is an extension on ProducerScope so it can use trySend and
 * awaitClose, which means it must run inside a flow builder such as LocationProvider.asFlow.
 */
package com.torrodex.coach.sportstrackingdata.mh

import com.torrodex.coach.sportstrackingdata.location.LocationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.torrodex.coach.sportstrackingdata.mh.LocationProvider.Companion.fastestInterval
import com.torrodex.coach.sportstrackingdata.mh.LocationProvider.Companion.minDistance
import com.torrodex.coach.sportstrackingdata.mh.LocationProvider.Companion.updateInterval
import com.google.android.gms.location.LocationCallback
import kotlinx.coroutines.tasks.await
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import java.util.concurrent.Executor

internal class LocationFlow(private val provider: LocationProvider) {

    suspend fun ProducerScope<LocationEntity>.produceLocations() {
        // This fix is awaited before updates are requested, so the first sample is the current
        // position; a null result sends nothing.
        val locationCall = provider.client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
        locationCall.await()?.let {
            trySend(provider.toSample(it))
        }


        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result may batch several locations, and only the newest is sent. trySend does
                // not suspend, so a sample the channel can't take is dropped.
                val location = locationResult.locations.lastOrNull()
                if (location != null) {
                    trySend(provider.toSample(location))

                }
            }
        }

        // The request interval is fastestInterval (2 s) and the shortest gap is updateInterval (1
        // s). Updates also require at least 10 m of movement.
        provider.client.requestLocationUpdates(
            LocationRequest.Builder(fastestInterval.inWholeMilliseconds)
                .setMinUpdateIntervalMillis(updateInterval.inWholeMilliseconds)
                .setMinUpdateDistanceMeters(minDistance.value.toFloat())
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build(),
            // Reuse the dispatcher's own executor when it has one
            Dispatchers.IO.asExecutor(),
            callback
        )

        // callbackFlow requires awaitClose. It keeps the flow open and, on cancellation, removes
        // the updates so the callback stops firing.
        awaitClose {
            provider.client.removeLocationUpdates(callback)
        }
    }
}
