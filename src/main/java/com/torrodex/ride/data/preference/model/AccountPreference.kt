/*
 * Wraps one account token string; @Keep shields it from code shrinking.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Keep
data class AccountPreference(
    val token: String
)
