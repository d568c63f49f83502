package com.torrodex.coach.sportstrackingdata.reviewusecases

import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository

/**
 * Holds the repository in a public val; invoking it records a finished ride for the review check.
 */
class ReviewRepositoryHolder(val inAppReviewReviewRepository: InAppReviewRepository) {
    /** Records a finished ride's moving time and distance for the in-app review check. */
    operator fun invoke(durationInMovement: Long, traveledDistance: Double) =
        inAppReviewReviewRepository.saveReviewMetrics(durationInMovement, traveledDistance)
}
