/*
 * Stores one integer favourite card type code, kept intact through shrinking by @Keep.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Keep
data class StatsPreference(
    val favoriteCardTypeCode: Int
)
