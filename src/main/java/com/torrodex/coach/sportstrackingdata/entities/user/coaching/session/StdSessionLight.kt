package com.torrodex.coach.sportstrackingdata.entities.user.coaching.session

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.DateTime

/**
 * Light view of a user session as returned by the server.
 * The user and the session itself are referenced by IRI; their ids are the last fragment of it.
 */
data class StdSessionLight(
    @JsonProperty("modelId") val dcmModelId: String,
    @JsonProperty("position") val position: Int?,
    @JsonProperty("type") val type: StdUserSessionType?,
    @JsonProperty("provider") val provider: StdProviderType?,
    @JsonProperty("status") val status: StdCoachingStatus,
    @JsonProperty("completeDate") val completeDate: DateTime?,
    @JsonProperty("scheduledDate") val scheduledDate: DateTime?,
    @JsonProperty("user") private val _user: String,
    @JsonProperty("@id") private val _id: String
) {
    /**
     * Computed on first access and then cached; the raw IRI stays private so callers only ever see
     * the bare id, e.g. a value ending in "/users/42" yields "42".
     */
    val userId by lazy { getLastFragment(_user) }

    val id by lazy { getLastFragment(_id) }
}
