package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewData
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewUseCase
import com.torrodex.coach.sportstrackingdata.review.InAppReviewPersistenceModel
import com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryWrapper
import com.torrodex.coach.sportstrackingdata.reviewusecases.SubmitReviewUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Preference key under which the review schedule is kept.
 */
internal const val REVIEW_CONFIG_KEY = "Feedbacks_config"

/**
 * Gives the use case and the wrapper the same repository name, so callers reach the repository the
 * same way from either.
 */
internal val InAppReviewUseCase.repository: InAppReviewRepository
    get() = inAppReviewReviewRepository

/**
 * Same repository property as on InAppReviewUseCase, read from the wrapper's field.
 */
internal val ReviewRepositoryWrapper.repository: InAppReviewRepository
    get() = inAppReviewReviewRepository

/**
 * Whether the review banner should show, updated when the review state changes.
 */
internal fun InAppReviewRepository.shouldShowInAppReview(): Flow<InAppReviewData?> =
    getReviewByKey(REVIEW_CONFIG_KEY)

/**
 * The stored review schedule, or a fresh one when nothing is stored yet.
 */
internal fun InAppReviewRepository.currentReview(): InAppReviewPersistenceModel =
    getCurrentReview() ?: InAppReviewPersistenceModel()

/**
 * Stores review as the current schedule through the use case; suspends until the use case returns.
 */
internal suspend fun SubmitReviewUseCase.update(review: InAppReviewPersistenceModel) = invoke(review)

/**
 * True when a paired bike is known and reachable.
 */
internal suspend fun ConnectivityRepository.checkConnection(): Boolean = isConnected()
