/*
 * Holds one coaching ranking read by Jackson from JSON, with keys as named in the annotations. The
 * sport arrives as a string, and the numeric sport id is derived from it. When the object is
 * written back, the type is output through its raw string.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching.ranking

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdCoachingRanking(
    @JsonProperty("id")
    val id: Int,
    @JsonProperty("modelId")
    val dcmModelId: String,
    @JsonProperty("provider")
    val provider: StdProviderType?,
    @JsonProperty("type")
    val type: StdCoachingRankingType,
    @JsonProperty("period")
    val period: String,
    @JsonProperty("value")
    val value: Int,
    @JsonProperty("createdAt")
    val creationDate: DateTime,
    @JsonProperty("updatedAt")
    val updateDate: DateTime,
    @JsonProperty("sport")
    private val _sport: String
) {

    /**
     * Computed on first read, not at construction, so a non-numeric result from getLastFragment
     * throws only when sportId is accessed.
     */
    val sportId: Int by lazy { _sport.getLastFragment().toInt() }

    @JsonGetter("type")
    private fun formatCoachingRankingType(): String? {
        // For UNKNOWN, rawValue is null, so null is returned here.
        return type.rawValue
    }
}
