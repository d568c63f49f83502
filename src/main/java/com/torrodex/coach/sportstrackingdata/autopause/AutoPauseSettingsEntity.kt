/*
 * Holds the auto-pause thresholds: a length of time and a speed in kilometres per hour.
 */
package com.torrodex.coach.sportstrackingdata.autopause

import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import kotlin.time.Duration

internal data class AutoPauseSettingsEntity(
    val durationThreshold: Duration,
    val speedThreshold: KilometresPerHour,
)
