/*
 * Holds a point of interest as read from JSON, with its coordinates and timestamps. The owning
 * user and category stay as raw reference strings, and their ids are extracted lazily through
 * getLastFragment. updatedAt is the only nullable field.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.poi

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdPointOfInterest(
    @param:JsonProperty("id") @field:JsonProperty("id") val id: String,
    @param:JsonProperty("name") @field:JsonProperty("name") val name: String,
    @param:JsonProperty("description") @field:JsonProperty("description") val description: String,
    @param:JsonProperty("latitude") @field:JsonProperty("latitude") val latitude: Double,
    @param:JsonProperty("longitude") @field:JsonProperty("longitude") val longitude: Double,
    @param:JsonProperty("createdAt") @field:JsonProperty("createdAt") val createdAt: DateTime,
    @param:JsonProperty("updatedAt") @field:JsonProperty("updatedAt") val updatedAt: DateTime?,
    @param:JsonProperty("user") @field:JsonProperty("user") private val _user: String,
    @param:JsonProperty("poiCategory") @field:JsonProperty("poiCategory") private val _category: String
) {
    /**
     * Stays a String, unlike categoryId, so no numeric parse can fail on this property.
     */
    val userId: String by lazy { _user.getLastFragment() }
    /**
     * Computed on first read. It throws NumberFormatException if the getLastFragment result of
     * poiCategory is not an Int.
     */
    val categoryId: Int by lazy { _category.getLastFragment().toInt() }
}
