/*
 * Maps a share's JSON "id" to token and its nested "activity" object to _activity.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities

import com.fasterxml.jackson.annotation.JsonProperty

data class StdActivityShare(
    @param:JsonProperty("id") @field:JsonProperty("id") val token: String,
    @param:JsonProperty("activity") @field:JsonProperty("activity") val _activity: StdActivityShareInner
) {
    /**
     * Taken from the nested id on first read, then cached.
     */
    val activityId: String by lazy { _activity.id }
}
