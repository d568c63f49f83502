/*
 * Maps a universe record from JSON, exposing its sports as integers.
 */
package com.torrodex.coach.sportstrackingdata.entities.reference

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdUniverse(
    @JsonProperty("id") val id: Int,
    @JsonProperty("translatedNames") val translatedNames: Map<String, String>,
    @JsonProperty("active") val active: Boolean,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime,
    @JsonProperty("sports") private val _sports: List<String>
) {
    /**
     * Built once on first access from each raw sports string's last fragment parsed with toInt, so
     * non-numeric fragments throw then.
     */
    val sports by lazy { _sports.map { it.getLastFragment().toInt() } }
}
