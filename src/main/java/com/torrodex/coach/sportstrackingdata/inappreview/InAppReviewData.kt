package com.torrodex.coach.sportstrackingdata.inappreview

/**
 * The defaults describe a disabled entry with no metrics.
 */
data class InAppReviewData(
    val isEnabled: Boolean = false,
    val durationInMovement: Long? = null,
    val traveledDistance: Double? = null
)
