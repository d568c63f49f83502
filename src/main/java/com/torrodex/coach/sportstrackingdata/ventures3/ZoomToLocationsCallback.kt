package com.torrodex.coach.sportstrackingdata.ventures3

import android.os.RemoteException
import com.torrodex.coach.sportstrackingdata.vt.c
import com.torrodex.coach.sportstrackingdata.model.j
import com.torrodex.coach.sportstrackingdata.ys.p
import com.google.android.gms.maps.model.LatLngBounds

class ZoomToLocationsCallback(
    val locationsWithMode: ArrayList<*>,
    val map: c,
    val builder: LatLngBounds.Builder
) : c.a {

    override fun a() {
        // With fewer than two entries no zoom happens. LatLngBounds.Builder.build() throws when no
        // point was included, so the bounds are only built after this check.
        if (locationsWithMode.size >= 2) {
            val latLngBounds = builder.build()
            // Camera update fitting the bounds, built through the factory delegate
            val cameraUpdate = try {
                val factoryDelegate = com.torrodex.coach.sportstrackingdata.vt.b.a_7
                p.k(factoryDelegate, "CameraUpdateFactory is not initialized")
                com.torrodex.coach.sportstrackingdata.vt.a(factoryDelegate.D(latLngBounds))
            } catch (e: RemoteException) {
                // A RemoteException from the factory call is rethrown wrapped, so callers never
                // see the checked remote failure directly.
                throw j(e)
            }
            map.b(
                cameraUpdate
            )
        }
    }
}
