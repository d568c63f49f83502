/*
 * Bundles distance, time and inclination values for one stat card.
 */
package com.torrodex.ebike.unsorted.core.models

import androidx.annotation.Keep

@Keep
data class StatCardData(
    val distanceData:  StatCardValues,
    val timeData:      StatCardValues,
    val inclinationData: StatCardValues
)
