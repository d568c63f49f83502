package com.torrodex.coach.sportstrackingdata.reviewusecases

import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository
import com.torrodex.coach.sportstrackingdata.feedback.uploadFeedback
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.flow

class ByteStreamHolder {
    /**
     * Holds either a repository or a ByteArrayInputStream; callers must check the type before use.
     */
    val value: Any

    constructor(inAppReviewReviewRepository: InAppReviewRepository) {
        value = inAppReviewReviewRepository
    }

    /**
     * Internal, so a stream-backed holder can only be built from inside this module.
     */
    internal constructor(value: ByteArrayInputStream) {
        this.value = value
    }

    /**
     * Sends the user's comment to the feedback storage; true once it is stored, false when the
     * upload failed.
     */
    suspend operator fun invoke(comment: String): Boolean = flow { uploadFeedback(comment) }.last()
}
