/*
 * Builds an agreement payload for sending. Every field defaults to null, so callers set only the
 * values they need, and two private getters turn the state and user into their wire form.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.agreement

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdAgreementPost(
        @JsonProperty("serviceKey") val serviceKey: String? = null,
        @JsonProperty("state") val state: StdAgreementState? = null,
        @JsonProperty("dateAccept") val dateAccept: DateTime? = null,
        @JsonProperty("dateRepudiation") val dateRepudiation: DateTime? = null,
        @JsonProperty("filename") val filename: String? = null,
        @JsonProperty("user") val userId: String? = null
){
    /**
     * Writes the state as its rawValue, so both UNKNOWN and a null state give null.
     */
    @JsonGetter("state")
    private fun formatState(): String? = state?.rawValue

    /**
     * The user value is passed through ReferentialFormatter.formatUser instead of being written as
     * the raw userId.
     */
    @JsonGetter("user")
    private fun formatUser(): String? = ReferentialFormatter.formatUser(userId)
}
