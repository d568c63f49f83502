package com.torrodex.coach.sportstrackingdata.reviewusecases

import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository
import java.io.ByteArrayInputStream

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
}
