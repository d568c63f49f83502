package com.torrodex.coach.sportstrackingdata.entities.activities

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.torrodex.coach.sportstrackingdata.getLastFragmentUnsafe
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * An StdActivity refers to an activity, sport, or exercise.
 *
 * @property sportId The Id of the sport.
 * @property connectorId The Id of the connector which creates the activity, or null if there is none.
 * @property startDate The start date of the activity.
 * @property manual Indicate if it's a manual activity.
 * @property duration Indicate the activity duration.
 * @property tags A list of tags characterizing the activity.
 * @property location An [StdLocation] object which indicate the start point of the activity, built from latitude, longitude and elevation.
 * @property images A list of images associated with the activity.
 * @property thumbnail The thumbnail of the activity.
 * @property locations A map of [StdLocation] of an activity.
 * @property name The name of the activity.
 */
data class StdActivity(
    @JsonProperty("id") val id: String,

    @JsonProperty("startdate") val startDate: DateTime,

    @JsonProperty("duration") val duration: Long,

    @JsonProperty("latitude") val latitude: Double?,

    @JsonProperty("longitude") val longitude: Double?,

    @JsonProperty("elevation") val elevation: Double?,

    @JsonProperty("manual") val manual: Boolean,

    @JsonProperty("comment") val comment: String?,

    @JsonProperty("correctedElevation") val correctedElevation: Boolean,

    @JsonProperty("images") val images: List<String> = emptyList(),

    @JsonProperty("thumbnail") val thumbnail: String?,

    @JsonProperty("trackFlag") val trackFlag: Boolean,

    @JsonProperty("datastreamFlag") val datastreamFlag: Boolean,

    @JsonProperty("dataSummaries") val summary: Map<Short, Double>,

    @JsonProperty("availableDatatypes") val availableMetrics: List<Short> = emptyList(),

    @JsonProperty("locations") val locations: Map<Long, StdLocation>?,

    @JsonProperty("tags") val tags: List<String> = emptyList(),

    @JsonProperty("createdAt") val creationDate: DateTime,

    @JsonProperty("updatedAt") val updateDate: DateTime,

    @JsonProperty("equipments") val equipments: List<StdUserEquipment>?,

    @field:JsonProperty("datastream") @param:JsonProperty("datastream") private val _datastream: Map<Double, Map<Short, Double>>?,

    @field:JsonProperty("name") @param:JsonProperty("name") private val _name: String?,

    @field:JsonProperty("user") @param:JsonProperty("user") private val _user: String,

    @field:JsonProperty("sport") @param:JsonProperty("sport") private val _sport: String,

    @field:JsonProperty("connector") @param:JsonProperty("connector") private val _connector: String?,

    @field:JsonProperty("userDevice") @param:JsonProperty("userDevice") private val _userDevice: String?,

    @field:JsonProperty("userSession") @param:JsonProperty("userSession") private val _userSession: String?
) {
    /** The user Id, taken from the last fragment of the user reference. */
    val userId: String by lazy { _user.getLastFragment() }

    /** The Id of the sport. */
    val sportId: Int by lazy { _sport.getLastFragment().toInt() }

    /** The Id of the connector which creates the activity, or null if there is none. */
    val connectorId: Int? by lazy { _connector.getLastFragmentUnsafe()?.toInt() }

    /** The user's device Id or null if there is none. */
    val userDeviceId: String? by lazy { _userDevice.getLastFragmentUnsafe() }

    /** The user's session id or null if there is none. */
    val userSessionId: String? by lazy { _userSession.getLastFragmentUnsafe() }

    /** An [StdLocation] object which indicate the start point of the activity, built from latitude, longitude and elevation. */
    val location: StdLocation?
        by lazy { if (latitude != null && longitude != null) StdLocation(latitude, longitude, elevation) else null }

    /** The name of the activity. */
    val name: String by lazy { _name ?: "" }

    /**
     * Key: time offset converted to [Long]
     * Value: Map of data types and their corresponding values
     */
    val datastream: Map<Long, Map<Short, Double>>? by lazy {
        // Each Double offset is truncated toward zero by toLong, so fractional offsets are
        // dropped: 12.7 becomes 12, and -0.5 becomes 0. Distinct offsets that truncate to the same
        // Long collide, and associate keeps only the last entry for that key; for example offsets
        // 3.2 and 3.9 both map to 3 and only the samples of 3.9 survive, following the iteration
        // order of the source map. A null datastream stays null rather than becoming an empty map,
        // so callers can tell an absent stream from an empty one. Because the property is lazy,
        // the conversion runs once on first access and the resulting map is reused afterwards. The
        // inner maps of data types to values are passed through as they are, without any per-type
        // conversion or filtering, so their keys and values match the deserialized input.
        _datastream?.entries?.associate { it.key.toLong() to it.value }
    }
}
