package com.torrodex.coach.sportstrackingdata.entities.user.measure

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wraps the "hydra:member" array of a collection response; no pagination fields are mapped.
 */
data class StdRecentMeasures(
    @param:JsonProperty("hydra:member") @field:JsonProperty("hydra:member") val items: List<StdRecentMeasure>
) {
    /** The measures of the collection, same as [items]. */
    val measures: List<StdRecentMeasure> get() = items
}
