/*
 * Exposes an in-app review repository through a public read-only property.
 */
package com.torrodex.coach.sportstrackingdata.reviewusecases

import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository

class ReviewRepositoryWrapper(val inAppReviewReviewRepository: InAppReviewRepository)
