package com.torrodex.coach.sportstrackingdata.inappreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.torrodex.coach.sportstrackingdata.review.InAppReviewPersistenceModel

/**
 * Repository for managing In-App Review state.
 */
interface InAppReviewRepository {
    /**
     * Gets the current review state as a flow.
     */
    val reviewFlow: MutableStateFlow<InAppReviewData>

    /**
     * Saves the complete review model.
     */
    fun saveReview(review: InAppReviewPersistenceModel)

    /**
     * Saves review metrics (duration and traveled distance).
     */
    fun saveReviewMetrics(durationInMovement: Long, traveledDistance: Double)

    /**
     * Clears the review data.
     */
    fun clearReview()

    /**
     * Gets the current review, if available.
     */
    fun getCurrentReview(): InAppReviewPersistenceModel?

    /**
     * Gets a Flow of review data for the given key.
     */
    fun getReviewByKey(key: String): Flow<InAppReviewData?>
}
