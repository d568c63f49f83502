/*
 * Minimal sport reference nested in equipment JSON: an id plus names keyed by Locale, defaulting
 * to empty.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.equipment

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

data class StdSportLight(
        @JsonProperty(value = "id") val id: Int,
        @JsonProperty(value = "translatedNames") val translatedNames: Map<Locale, String> = emptyMap()
)
