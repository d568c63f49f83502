/*
 * Holds a day, month and year as nullable integers, each defaulting to zero rather than null.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Keep
data class EBikeSdkDateLocal(
    val day: Int? = 0,
    val month: Int? = 0,
    val year: Int? = 0)
