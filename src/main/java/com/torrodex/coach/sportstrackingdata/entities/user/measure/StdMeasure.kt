/*
 * Holds a measure read from JSON; its private datatype and @id strings yield numeric metricId and
 * id.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.measure

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

internal data class StdMeasure(
    @JsonProperty("value") val value: Int,
    @JsonProperty("date") val date: DateTime,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime?,
    @JsonProperty("datatype") private val _metricId: String,
    @JsonProperty("@id") private val _id: String
) {
    /**
     * Parsed once on first access; a fragment that is not a number in -32768..32767, such as
     * 40000, throws NumberFormatException.
     */
    val metricId: Short by lazy { getLastFragment(_metricId).toShort() }
    val id: Int by lazy { getLastFragment(_id).toInt() }
}
