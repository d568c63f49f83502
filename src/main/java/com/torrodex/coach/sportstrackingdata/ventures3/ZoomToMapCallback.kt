package com.torrodex.coach.sportstrackingdata.ventures3

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

/**
 * To center the map to fit the collected bounds
 */
class ZoomToMapCallback(
    val adapterItems: Map<*, *>?,
    val map: GoogleMap,
    val builder: LatLngBounds.Builder
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        // A null map or one with fewer than two entries skips the zoom. build() throws when the
        // builder holds no point, so it runs only after this check.
        if (adapterItems != null && adapterItems.size >= 2) {
            val latLngBounds = builder.build()
            // Camera update fitting the bounds, built through the factory delegate
            val cameraUpdate = try {
                CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            } catch (e: RemoteException) {
                // The checked RemoteException is rethrown wrapped, so callers do not handle remote
                // failures directly.
                throw RuntimeRemoteException(e)
            }
            map.moveCamera(cameraUpdate)
        }
    }
}
