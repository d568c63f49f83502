/*
 * Builds the body sent when posting a session, using Jackson. The constructor takes bare ids, but
 * three private getters marked @JsonGetter write the "user", "userProgram" and "id" values through
 * ReferentialFormatter instead. The other fields are written as they are given, and completeDate
 * is written even when it is null.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching.session

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.DateTime

/**
 * Data sent when posting a session.
 * Other objects are referenced by their ids, formatted into references on serialization.
 */
data class StdSessionPost(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("modelId") val modelId: String? = null,
    @JsonProperty("userProgram") val userProgramId: String? = null,
    @JsonProperty("user") val userId: String? = null,
    @JsonProperty("position") val position: Int? = null,
    @JsonProperty("type") val type: StdUserSessionType? = null,
    @JsonProperty("provider") val provider: StdProviderType? = null,
    @JsonProperty("status") val status: StdCoachingStatus? = null,
    /** Always included, even when null. */
    @JsonInclude(JsonInclude.Include.ALWAYS) @JsonProperty("completeDate") val completeDate: DateTime? = null,
    @JsonProperty("scheduledDate") val scheduledDate: DateTime? = null
) {
    @Suppress("unused")
    @JsonGetter("user")
    private fun formatUser() = ReferentialFormatter.formatUser(userId)

    /**
     * The "userProgram" value is userProgramId passed through
     * ReferentialFormatter.formatUserProgram.
     */
    @Suppress("unused")
    @JsonGetter("userProgram")
    private fun formatUserProgram() = ReferentialFormatter.formatUserProgram(userProgramId)

    /**
     * The id property keeps the bare id, while the "id" field in the JSON holds the result of
     * formatUserSession.
     */
    @Suppress("unused")
    @JsonGetter("id")
    private fun formatUserSession() = ReferentialFormatter.formatUserSession(id)
}
