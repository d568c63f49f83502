package com.torrodex.coach.sportstrackingdata.inappreview

/**
 * Use case for the In-App Review feature.
 */
class InAppReviewUseCase(
    val inAppReviewReviewRepository: InAppReviewRepository
)
