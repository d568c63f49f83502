/*
 * Holds a webhook read from JSON; updatedAt may be null, and the private raw user value feeds
 * userId.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.hook

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

internal data class StdWebHook(
    @JsonProperty("id") val id: String,
    @JsonProperty("url") val url: String,
    @JsonProperty("events") val events: List<StdWebHookEvent>,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime?,
    @JsonProperty("user") private val _user: String
) {
    /**
     * Runs getLastFragment once on first access, then reuses the cached result.
     */
    val userId by lazy { getLastFragment(_user) }
}
