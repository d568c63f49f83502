/*
 * Wraps one untyped value that is either an in-app review repository or a character code; the
 * public constructor takes the repository, and the companion factory builds the code form from
 * text.
 */
package com.torrodex.coach.sportstrackingdata.reviewusecases

import android.text.TextUtils
import com.torrodex.coach.sportstrackingdata.charcodes.CharCode
import com.torrodex.coach.sportstrackingdata.charcodes.CharCodeMapper
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository

class CharCodeHolder {
    val value: Any

    constructor(inAppReviewReviewRepository: InAppReviewRepository) {
        value = inAppReviewReviewRepository
    }

    internal constructor(value: CharCode) {
        this.value = value
    }

    companion object {
        /**
         * Maps a single-character text to its [CharCode]; any other text gives
         * [CharCode.UNINITIALIZED].
         */
        fun fromText(text: String?): CharCodeHolder {
            val resolved =
                if (TextUtils.isEmpty(text) || text!!.length > 1) {
                    CharCode.UNINITIALIZED
                } else {
                    CharCodeMapper.resolve(text[0])
                }
            return CharCodeHolder(resolved)
        }
    }
}
