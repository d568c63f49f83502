// Stand-in for the Mapbox Maps SDK v11 gestures plugin (com.mapbox.maps:android 11.x, not served by the Maven
// registry here). Keeps the move listeners and the focal point the app sets; the stand-in map handles no
// gestures itself. MoveGestureDetector is the real one (mapbox-android-gestures, served).
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import java.util.concurrent.CopyOnWriteArrayList

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    /** Returns true when the listener has handled the move, so the map does not pan. */
    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin internal constructor() {
    /**
     * Never called here; the Mapbox plugin calls these while the user pans the map.
     */
    val moveListeners: MutableList<OnMoveListener> = CopyOnWriteArrayList()

    /** The point zoom and rotate gestures pivot on; null means the centre of the view. */
    var focalPoint: ScreenCoordinate? = null
        private set

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    fun removeOnMoveListener(listener: OnMoveListener) {
        moveListeners.remove(listener)
    }

    fun setFocalPoint(focalPoint: ScreenCoordinate?) {
        this.focalPoint = focalPoint
    }
}

val MapView.gestures: GesturesPlugin
    get() = plugin(GesturesPlugin::class.java) { GesturesPlugin() }
