/*
 * Represents a coaching program read from JSON, with its timestamps held as Joda DateTime values.
 * The raw user reference and session list stay private. Callers read the derived userId and
 * sessions instead, and each is computed once, on first access.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching.program

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdSessionLight
import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdProgram(
    @JsonProperty("id") val id: String,
    @JsonProperty("modelId") val dcmModelId: String,
    @JsonProperty("current") val current: Boolean,
    @JsonProperty("language") val language: String?,
    @JsonProperty("preferences") val preferences: ProgramPreferences?,
    @JsonProperty("provider") val provider: StdProviderType?,
    @JsonProperty("status") val status: StdCoachingStatus,
    @JsonProperty("endedAt") val endedAt: DateTime?,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime,
    @JsonProperty("user") private val _user: String,
    @JsonProperty("userSessions") private val _sessions: List<StdSessionLight>? = null
) {
    /**
     * Passes the raw user string through getLastFragment, and lazy caches the result.
     */
    val userId by lazy { getLastFragment(_user) }
    /**
     * A missing or null userSessions key gives an empty list, so this property is never null.
     */
    val sessions by lazy { _sessions ?: emptyList() }
}
