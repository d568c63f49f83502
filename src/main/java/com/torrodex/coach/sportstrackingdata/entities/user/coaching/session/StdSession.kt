/*
 * Holds one coaching session read by Jackson from JSON. The user and user program arrive as
 * strings, and ids are derived from them. Each derived id is computed on first read and then
 * reused.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching.session

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.torrodex.coach.sportstrackingdata.getLastFragmentUnsafe
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdSession(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("modelId")
    val dcmModelId: String,
    @JsonProperty("position")
    val position: Int?,
    @JsonProperty("type")
    val type: StdUserSessionType?,
    @JsonProperty("provider")
    val provider: StdProviderType?,
    @JsonProperty("status")
    val status: StdCoachingStatus,
    @JsonProperty("completeDate")
    val completeDate: DateTime?,
    @JsonProperty("scheduledDate")
    val scheduledDate: DateTime?,
    @JsonProperty("createdAt")
    val createdAt: DateTime,
    @JsonProperty("updatedAt")
    val updatedAt: DateTime?,
    @JsonProperty("user")
    private val _user: String,
    @JsonProperty("userProgram")
    private val _userProgram: String?,
) {

    /**
     * Uses getLastFragment on the non-null _user string.
     */
    val userId: String
            by lazy { _user.getLastFragment() }

    /**
     * _userProgram can be null, so getLastFragmentUnsafe is used because it accepts a nullable
     * receiver. Its nullable result is kept as the program id.
     */
    val stdProgramId: String?
            by lazy { _userProgram.getLastFragmentUnsafe() }

}
