// Stand-in for the Mapbox Maps SDK v11 compass plugin (com.mapbox.maps:android 11.x, not served by the Maven
// registry here). Keeps whether the compass is on; its view turns the map back to north when clicked.
package com.mapbox.maps.plugin.compass

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class CompassViewImpl(context: Context, private val map: MapboxMap) : ImageView(context) {
    companion object {
        /** The compass was clicked: the map turns back to north. */
        @JvmStatic
        fun c(compass: CompassViewImpl, view: View) {
            // Sets bearing 0 at once, where the Mapbox compass eases the camera back to north.
            compass.map.setCamera(CameraOptions.Builder().bearing(0.0).build())
        }
    }
}

class CompassPlugin internal constructor(context: Context, map: MapboxMap) {
    var enabled: Boolean = true
    val view = CompassViewImpl(context, map)
}

val MapView.compass: CompassPlugin
    get() = plugin(CompassPlugin::class.java) { CompassPlugin(context, mapboxMap) }
