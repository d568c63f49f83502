package com.torrodex.coach.sportstrackingdata.entities.reference

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime
import java.util.Locale

/**
 * A POI category.
 * @property id Persistent identifier
 * @property active Whether the category is available for use or not
 * @property createdAt Creation date
 * @property updatedAt Last update date
 * @property translatedNames Names by locale
 */
data class StdPointOfInterestCategory(
    @JsonProperty("id") val id: Int,
    @JsonProperty("active") val active: Boolean,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime,
    @JsonProperty("translatedNames") val translatedNames: Map<Locale, String>
)
