// Stand-in for the Mapbox Maps SDK v11 MapView (com.mapbox.maps:android 11.x, not served by the Maven
// registry here). A plain FrameLayout that keeps what the app sets on it (camera, annotations, listeners,
// settings) and draws no map.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val mapboxMap: MapboxMap = MapboxMap(this)

    private val plugins = HashMap<Class<*>, Any>()

    /**
     * The current picture of the map, or null while the view has no size. The stand-in draws the
     * view itself, since it renders no map tiles.
     */
    fun snapshot(): android.graphics.Bitmap? {
        if (width <= 0 || height <= 0) return null
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    /** One plugin object of each kind per map, made on first use. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(type: Class<T>, create: () -> T): T =
        plugins.getOrPut(type) { create() } as T
}
