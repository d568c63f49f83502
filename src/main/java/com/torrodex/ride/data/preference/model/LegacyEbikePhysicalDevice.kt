/*
 * Holds just a MAC address string; @Keep stops code shrinking from removing or renaming it.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Deprecated("Old model used by a previous version of bike info SDK")
@Keep
data class LegacyEbikePhysicalDevice(
    val macAddress: String
)
