/*
 * Holds a route payload that shares StdRoute's JSON names but has no id or timestamps, and any
 * field may be null.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.route

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Latitude, longitude and elevation default to null, so code building this object can omit them;
 * every other argument must still be passed.
 */
data class StdRoutePost(
    @JsonProperty("libelle") val name: String?,
    @JsonProperty("distance") val distance: Int?,
    @JsonProperty("ascendant") val ascendant: Int?,
    @JsonProperty("descendant") val descendant: Int?,
    @JsonProperty("latitude") val latitude: Double? = null,
    @JsonProperty("longitude") val longitude: Double? = null,
    @JsonProperty("elevation") val elevation: Double? = null,
    @JsonProperty("correctedElevation") val correctedElevation: Boolean?,
    @JsonProperty("locations") val locations: List<StdLocation>?,
    @JsonProperty("user") val userId: String?
) {
    /**
     * When serialising, Jackson takes the "user" value from this getter, so
     * ReferentialFormatter.formatUser's output of userId is written in place of the raw string.
     */
    @JsonGetter("user")
    private fun formatUser() = ReferentialFormatter.formatUser(userId)
}
