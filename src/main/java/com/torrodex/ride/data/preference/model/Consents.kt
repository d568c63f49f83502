/*
 * Two mutable consent flags for terms and policies, both false by default.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Keep
data class Consents(
    var terms: Boolean = false,
    var policies: Boolean = false
)
