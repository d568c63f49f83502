/*
 * Maps one JSON measure record with Jackson. It keeps the raw datatype and @id strings and derives
 * numeric ids from them only when they are first read.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.measure

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdRecentMeasure(
    @param:JsonProperty("value") @field:JsonProperty("value") val value: Int,
    @param:JsonProperty("createdAt") @field:JsonProperty("createdAt") val createdAt: DateTime,
    @param:JsonProperty("updatedAt") @field:JsonProperty("updatedAt") val updatedAt: DateTime?,
    @param:JsonProperty("datatype") @field:JsonProperty("datatype") private val _metricId: String,
    @param:JsonProperty("@id") @field:JsonProperty("@id") private val _id: String
) {
    /**
     * This is parsed on first access, so a datatype whose getLastFragment result is not a valid
     * Short throws NumberFormatException here rather than during deserialization.
     */
    val metricId: Short by lazy { _metricId.getLastFragment().toShort() }
    /**
     * Uses the same lazy parse as metricId, but to Int.
     */
    val id by lazy { _id.getLastFragment().toInt() }
}
