// Stand-in for the Mapbox Maps SDK v11 annotation plugin (com.mapbox.maps:android 11.x, not served by the
// Maven registry here). Keeps the annotation managers made on a map; nothing is drawn.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

/** Settings for a new annotation manager; the defaults put the annotations on top of the map. */
class AnnotationConfig @JvmOverloads constructor(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
)

class AnnotationPlugin internal constructor() {
    /** Every manager made on this map, in order. */
    val managers: MutableList<Any> = ArrayList()
}

val MapView.annotations: AnnotationPlugin
    get() = plugin(AnnotationPlugin::class.java) { AnnotationPlugin() }
