package com.torrodex.coach.sportstrackingdata.reviewusecases

import com.torrodex.coach.sportstrackingdata.review.InAppReviewPersistenceModel
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository

/**
 * Use case for submitting app reviews.
 */
class SubmitReviewUseCase(private val inAppReviewReviewRepository: InAppReviewRepository) {

    /**
     * Saves the given review through the repository.
     *
     * @param review The review data to submit
     */
    suspend operator fun invoke(review: InAppReviewPersistenceModel) {
        // Suspends until the repository save returns; failures from saveReview propagate to the
        // caller unchanged.
        inAppReviewReviewRepository.saveReview(review)
    }
}
