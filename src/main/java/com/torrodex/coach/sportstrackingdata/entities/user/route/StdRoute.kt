/*
 * Models a saved route as read from JSON, with its name, distance, climb and descent, start point,
 * timestamps and track points. The owner arrives as a string under "user", and only the value
 * derived from it is public, as userId.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.route

import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Numeric, position, date and location fields are nullable, while id, name, correctedElevation and
 * the user string are not.
 */
data class StdRoute(
    @JsonProperty("id") val id: String,
    @JsonProperty("libelle") val name: String,
    @JsonProperty("distance") val distance: Int?,
    @JsonProperty("ascendant") val ascendant: Int?,
    @JsonProperty("descendant") val descendant: Int?,
    @JsonProperty("latitude") val latitude: Double?,
    @JsonProperty("longitude") val longitude: Double?,
    @JsonProperty("elevation") val elevation: Double?,
    @JsonProperty("correctedElevation") val correctedElevation: Boolean,
    @JsonProperty("createdAt") val createdAt: DateTime?,
    @JsonProperty("updatedAt") val updatedAt: DateTime?,
    @JsonProperty("locations") val locations: List<StdLocation>?,
    @JsonProperty("user") private val _user: String
) {
    /**
     * Lazy runs getLastFragment once, on first read, and caches the result, so later reads reuse
     * that value.
     */
    val userId: String by lazy { _user.getLastFragment() }
}
