package com.torrodex.coach.sportstrackingdata.ventures3

import android.os.RemoteException
import com.torrodex.coach.sportstrackingdata.vt.c
import com.torrodex.coach.sportstrackingdata.model.j
import com.torrodex.coach.sportstrackingdata.ys.p
import com.google.android.gms.maps.model.LatLngBounds

/**
 * To center the map to fit the collected bounds
 */
class ZoomToMapCallback(
    val adapterItems: Map<*, *>?,
    val map: c,
    val builder: LatLngBounds.Builder
) : c.a {

    override fun a() {
        // A null map or one with fewer than two entries skips the zoom. build() throws when the
        // builder holds no point, so it runs only after this check.
        if (adapterItems != null && adapterItems.size >= 2) {
            val latLngBounds = builder.build()
            // Camera update fitting the bounds, built through the factory delegate
            val cameraUpdate = try {
                val factoryDelegate = com.torrodex.coach.sportstrackingdata.vt.b.a_7
                p.k(factoryDelegate, "CameraUpdateFactory is not initialized")
                com.torrodex.coach.sportstrackingdata.vt.a(factoryDelegate.D(latLngBounds))
            } catch (e: RemoteException) {
                // The checked RemoteException is rethrown wrapped, so callers do not handle remote
                // failures directly.
                throw j(e)
            }
            map.b(cameraUpdate)
        }
    }
}
