package com.torrodex.coach.sportstrackingdata.inappreview

/**
 * The defaults describe a disabled entry with no metrics.
 */
data class InAppReviewData(
    val isDisplayable: Boolean = false,
    val totalMovingTime: Long? = null,
    val totalTravelledDistance: Double? = null
) {
    /** Whether the review banner is shown. */
    val isEnabled: Boolean get() = isDisplayable

    /** Moving time of the ride that triggered the review. */
    val durationInMovement: Long? get() = totalMovingTime

    /** Distance, in kilometres, of the ride that triggered the review. */
    val traveledDistance: Double? get() = totalTravelledDistance
}
