/*
 * Holds one agreement record as read from JSON, with its acceptance and repudiation dates and
 * timestamps; the user arrives as a reference string and is exposed only through the derived
 * userId.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.agreement

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdAgreement(
        @JsonProperty("id") val id: Int,
        @JsonProperty("serviceKey") val serviceKey: String,
        @JsonProperty("state") val state: StdAgreementState,
        @JsonProperty("dateAccept") val dateAccept: DateTime?,
        @JsonProperty("dateRepudiation") val dateRepudiation: DateTime?,
        @JsonProperty("filename") val filename: String,
        @JsonProperty("createdAt") val createdAt: DateTime?,
        @JsonProperty("updatedAt") val updatedAt: DateTime?,
        @JsonProperty("user") private val _user: String
        ){
    /**
     * Computed by getLastFragment on first access and then cached; being declared in the body, it
     * is left out of equals, hashCode, toString and copy.
     */
    val userId by lazy { getLastFragment(_user) }
}
