/*
 * Wraps a single LegacyEbikePhysicalDevice; the deprecation makes Kotlin flag every use with a
 * warning.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Deprecated("Old model used by a previous version of bike info SDK")
@Keep
data class LegacyEbikeDeviceSdk(val physicalDevice: LegacyEbikePhysicalDevice)
