package com.torrodex.coach.sportstrackingdata.entities.reference

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * A metric definition
 * A metric define a measurable physical unit through id and unit
 */
data class StdMetric(
    @JsonProperty("id") val id: Int,
    @JsonProperty("unit") val unit: String,
    @JsonProperty("recordWay") val recordWay: Int,
    @JsonProperty("cumulable") val cumulable: Boolean,
    @JsonProperty("active") val active: Boolean,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime
)
