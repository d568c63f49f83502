/*
 * Holds one activity snapshot as Jackson reads it from JSON, with each property bound to its wire
 * field name. The user, sport, connector, device and session strings are kept private and exposed
 * through lazy properties that take their last fragment. The sport and connector fragments are
 * also turned into Int. Location exists only when both coordinates are present.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.torrodex.coach.sportstrackingdata.getLastFragmentUnsafe
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Only constructor properties, including the private ones, take part in equals, hashCode and copy;
 * the lazy properties below do not.
 */
data class StdActivitySnapshot(
        @JsonProperty("id") val id: String,
        @JsonProperty("duration") val duration: Long,
        @JsonProperty("latitude") val latitude: Double?,
        @JsonProperty("longitude") val longitude: Double?,
        @JsonProperty("elevation") val elevation: Double?,
        @JsonProperty("manual") val manual: Boolean,
        @JsonProperty("comment") val comment: String?,
        @JsonProperty("correctedElevation") val correctedElevation: Boolean,
        @JsonProperty("images") val images: List<String>,
        @JsonProperty("thumbnail") val thumbnail: String,
        @JsonProperty("tags") val tags: List<String>,
        @JsonProperty("createdAt") val createdAt: DateTime,
        @JsonProperty("updatedAt") val updatedAt: DateTime,
        @JsonProperty("startdate") val startDate: DateTime,
        @JsonProperty("datastreamFlag") val datastreamFlag: Boolean,
        @JsonProperty("trackFlag") val trackFlag: Boolean,
        @JsonProperty("availableDatatypes") val availableMetrics: List<Short>,
        @JsonProperty("dataSummaries") val summary: Map<Short, Double>,
        @JsonProperty("name") private val _name: String?,
        @JsonProperty("user") private val _user: String,
        @JsonProperty("sport") private val _sport: String,
        @JsonProperty("connector") private val _connector: String?,
        @JsonProperty("userDevice") private val _userDevice: String?,
        @JsonProperty("userSession") private val _userSession: String?
) {

    val userId: String by lazy { _user.getLastFragment() }

    /**
     * The toInt conversion runs on first access, not during deserialization, so a non-numeric
     * fragment throws NumberFormatException then, and again on each later access.
     */
    val sportId: Int by lazy { _sport.getLastFragment().toInt() }

    /**
     * When the fragment comes back null, toInt is skipped and the id stays null.
     */
    val connectorId: Int? by lazy { _connector.getLastFragmentUnsafe()?.toInt() }

    val userDevice: String? by lazy { _userDevice.getLastFragmentUnsafe() }

    val userSession: String? by lazy { _userSession.getLastFragmentUnsafe() }

    /**
     * Elevation may be null and is still passed on, but a missing latitude or longitude gives no
     * location.
     */
    val location: StdLocation? by lazy { if (latitude != null && longitude != null) StdLocation(latitude, longitude, elevation) else null }

    /**
     * A null name reads as an empty string.
     */
    val name: String by lazy { _name ?: "" }

    /** The same activity under another name, e.g. after the user renamed it. */
    fun copy(name: String?): StdActivitySnapshot = copy(_name = name)

}
