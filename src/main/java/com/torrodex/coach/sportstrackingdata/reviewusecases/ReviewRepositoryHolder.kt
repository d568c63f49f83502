package com.torrodex.coach.sportstrackingdata.reviewusecases

import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository

/**
 * Holds the repository in a public val; the class adds no behaviour beyond carrying it.
 */
class ReviewRepositoryHolder(val inAppReviewReviewRepository: InAppReviewRepository)
