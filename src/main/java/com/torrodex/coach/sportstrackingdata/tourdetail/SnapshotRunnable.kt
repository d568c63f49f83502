package com.torrodex.coach.sportstrackingdata.tourdetail

import android.graphics.Bitmap
import com.mapbox.maps.MapView

/**
 * Takes a picture of the map and hands it to onSnapshot; nothing is handed over when the map has
 * no picture yet.
 */
class SnapshotRunnable(
    private val map: MapView,
    private val onSnapshot: (Bitmap) -> Unit,
) : Runnable {
    /**
     * onSnapshot is called synchronously, on the same thread that runs this.
     */
    override fun run() {
        map.snapshot()?.let(onSnapshot)
    }
}
