// Stand-in for the Mapbox Maps SDK v11 ImageHolder (com.mapbox.maps:android 11.x, not served by the Maven
// registry here). Holds the drawable resource an image is taken from.
package com.mapbox.maps

class ImageHolder private constructor(val drawableId: Int) {
    companion object {
        @JvmStatic
        fun from(drawableId: Int) = ImageHolder(drawableId)
    }
}
