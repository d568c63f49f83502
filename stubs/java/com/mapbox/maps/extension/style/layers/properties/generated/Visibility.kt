// Stand-in for the Mapbox Maps SDK v11 layer Visibility property (com.mapbox.maps:android 11.x, not served by
// the Maven registry here).
package com.mapbox.maps.extension.style.layers.properties.generated

class Visibility private constructor(val value: String) {
    override fun toString() = "Visibility(value=$value)"

    companion object {
        @JvmField
        val VISIBLE = Visibility("visible")

        @JvmField
        val NONE = Visibility("none")

        /** Takes the constant's name, "VISIBLE" or "NONE". */
        fun valueOf(value: String): Visibility = when (value) {
            "VISIBLE" -> VISIBLE
            "NONE" -> NONE
            else -> throw IllegalArgumentException("Visibility.valueOf does not support [$value]")
        }
    }
}
