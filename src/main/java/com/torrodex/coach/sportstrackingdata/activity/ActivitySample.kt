package com.torrodex.coach.sportstrackingdata.activity

import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlin.time.Duration

/**
 * Running totals of the ongoing venture: the time spent in movement and the distance covered.
 */
data class ActivitySample(
    val duration: Duration,
    val distance: Metres,
)
