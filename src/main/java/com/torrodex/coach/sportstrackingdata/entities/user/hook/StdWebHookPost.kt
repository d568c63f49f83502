/*
 * Request body for a webhook; every field is optional, and on serialization the user value comes
 * from formatUser instead of the plain userId.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.hook

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

internal data class StdWebHookPost(
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("events") val events: List<StdWebHookEvent>? = null,
    @JsonProperty("user") val userId: String? = null
) {
    @JsonGetter("user") private fun formatUser(): String? = ReferentialFormatter.formatUser(userId)
}
