/*
 * Request body that links a user to an activity; Jackson writes the "activity" and "user" names
 * through private getters that pass the raw ids through ReferentialFormatter before output.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities.post

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdActivityShareBody (

    @JsonProperty("user")
    val userId: String,

    @JsonProperty("activity")
    val activityId: String
) {
    @JsonGetter("activity")
    private fun formatActivityId(): String? = ReferentialFormatter.formatActivityId(activityId)

    @JsonGetter("user")
    private fun formatUser(): String? = ReferentialFormatter.formatUser(userId)
}
