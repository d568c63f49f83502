/*
 * Builds an outgoing program payload in which every field defaults to null, so a caller sets only
 * the fields it needs. When the payload is serialized, formatUser produces the user key by running
 * userId through ReferentialFormatter.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching.program

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdSessionPost
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdProgramPost(
    @JsonProperty("modelId") val modelId: String? = null,
    @JsonProperty("user") val userId: String? = null,
    @JsonProperty("userSessions") val sessions: List<StdSessionPost>? = null,
    @JsonProperty("current") val current: Boolean? = null,
    @JsonProperty("language") val language: String? = null,
    @JsonProperty("preferences") val preferences: ProgramPreferences? = null,
    @JsonProperty("provider") val provider: StdProviderType? = null,
    @JsonProperty("status") val status: StdCoachingStatus? = null,
    @JsonProperty("endedAt") val endedAt: DateTime? = null
) {
    /**
     * Jackson calls this private getter to write the user key. The !! throws a
     * NullPointerException during serialization if the formatter returns null.
     */
    @JsonGetter("user")
    private fun formatUser(): String {
        return ReferentialFormatter.formatUser(userId)!!
    }
}
