/*
 * Holds one immutable snapshot of the live ride screen: connection, loading, auto-pause and error
 * flags, the optional tour, and each formatted metric cell.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * Every field has a default, so LiveDisplayState() is a blank state; a nullable
 * bikeConnectionInProgress lets an unset state differ from false.
 */
data class LiveDisplayState(
    val isBikeConnectionLost: Boolean = false,
    val bikeConnectionInProgress: Boolean? = null,
    val isLoading: Boolean = false,
    val tour: Tour? = null,
    val isInAutoPause: Boolean = false,
    val batteryStatus: LabelItem.LabelValue? = null,
    val speed: LabelItem.LabelValueUnit? = null,
    val assistance: LabelItem.LabelImage? = null,
    val distance: LabelItem.LabelValueUnit? = null,
    val avgSpeed: LabelItem.LabelValueUnit? = null,
    val autonomy: LabelItem.LabelValueUnit? = null,
    val timeOfTheDay: LabelItem.LabelValue? = null,
    val movingTime: LabelItem.LabelValue? = null,
    val error: String? = null
)
