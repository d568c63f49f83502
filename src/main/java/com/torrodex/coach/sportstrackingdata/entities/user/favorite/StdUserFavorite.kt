/*
 * Holds a favorite record read from JSON, keeping the user reference as received and deriving a
 * numeric user id from it. Because userId is lazy, the id is computed on first read, so a
 * non-numeric fragment makes toInt throw NumberFormatException then, not during deserialization.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.favorite

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * The createdAt and updatedAt JSON keys map to creationDate and updateDate, and provider is the
 * only field that may be null.
 */
data class StdUserFavorite(
    @JsonProperty("id") @field:JsonProperty("id") val id: String,
    @JsonProperty("type") @field:JsonProperty("type") val type: StdUserFavoriteType,
    @JsonProperty("provider") @field:JsonProperty("provider") val provider: StdProviderType?,
    @JsonProperty("value") @field:JsonProperty("value") val value: String,
    @JsonProperty("createdAt") @field:JsonProperty("createdAt") val creationDate: DateTime,
    @JsonProperty("updatedAt") @field:JsonProperty("updatedAt") val updateDate: DateTime,
    @JsonProperty("user") @field:JsonProperty("user") private val _userId: String
) {

    // Numeric id taken from the last path fragment of the user reference
    val userId: Int by lazy { _userId.getLastFragment().toInt() }
}
