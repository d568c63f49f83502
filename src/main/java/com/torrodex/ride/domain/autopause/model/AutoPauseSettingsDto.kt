/*
 * Carries auto-pause duration and speed thresholds mapped by Gson; each is null when its JSON key
 * is absent.
 */
package com.torrodex.ride.domain.autopause.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AutoPauseSettingsDto(
    @SerializedName("durationThreshold")
    val durationThreshold: Int?,
    @SerializedName("speedThreshold")
    val speedThreshold: Int?,
)
