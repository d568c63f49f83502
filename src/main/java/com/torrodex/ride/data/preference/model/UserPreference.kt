/*
 * Holds first and last names as mutable strings that start empty.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Keep
data class UserPreference(

    var firstName: String = "",
    var lastName: String = ""
) {

    /**
     * An empty companion still gives other code a target for UserPreference.Companion extension
     * functions.
     */
    companion object {}
}
