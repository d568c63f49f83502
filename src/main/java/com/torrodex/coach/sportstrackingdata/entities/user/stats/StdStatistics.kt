/*
 * Holds statistics read from JSON through the Jackson property names; every field is nullable, so
 * each use must handle null.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

import com.torrodex.coach.sportstrackingdata.entities.user.StdTag
import com.fasterxml.jackson.annotation.JsonProperty

data class StdStatistics(
  @JsonProperty("stats") val stats: StatsWrapper?,
  @JsonProperty("activitiesYears") val activitiesYears: Map<Int, Int>?,
  @JsonProperty("sports") val sports: Map<Int, Int>?,
  @JsonProperty("tags") val tags: Map<Int, StdTag>?
)
