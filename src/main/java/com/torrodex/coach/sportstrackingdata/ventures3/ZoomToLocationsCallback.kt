/*
 * A map-loaded callback that moves the camera to fit the bounds already collected in builder, but
 * only when locationsWithMode has at least two entries, which it counts but never reads.
 */
package com.torrodex.coach.sportstrackingdata.ventures3

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

class ZoomToLocationsCallback(
    val locationsWithMode: List<*>,
    val map: GoogleMap,
    val builder: LatLngBounds.Builder
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        if (locationsWithMode.size >= 2) {
            val latLngBounds = builder.build()
            // Camera update fitting the bounds, built through the factory delegate
            val cameraUpdate = try {
                // Padding 0 fits the bounds edge to edge, and a checked RemoteException is
                // rethrown unchecked.
                CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            map.moveCamera(
                cameraUpdate
            )
        }
    }
}
