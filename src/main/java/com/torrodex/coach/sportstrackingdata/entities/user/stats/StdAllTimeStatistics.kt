/*
 * Wraps nullable deserialized all-time data and exposes non-null views, each computed once on
 * first access. Missing maps become empty, and missing stats become an empty StatsWrapper.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

import com.torrodex.coach.sportstrackingdata.entities.user.StdTag
import com.fasterxml.jackson.annotation.JsonProperty

data class StdAllTimeStatistics(
        @JsonProperty("activitiesYears")
        private val _activitiesYears: Map<Int, Int>?,
        @JsonProperty("tags")
        private val _tags: Map<Int, StdTag>?,
        @JsonProperty("sports")
        private val _sports: Map<Int, Int>?,
        @JsonProperty("stats")
        private val _allTimeStats: StatsWrapper?
) {

    val sports: Map<Int, Int> by lazy {
        _sports ?: emptyMap()
    }

    val allTimeStats: StatsWrapper by lazy {
        _allTimeStats ?: StatsWrapper()
    }

    /**
     * Keys are discarded; only the year values are kept, sorted ascending.
     */
    val activitiesYears: List<Int> by lazy {
        _activitiesYears?.values?.sorted() ?: emptyList()
    }

    /**
     * Tags are ordered by descending count, so the most-used tags come first.
     */
    val tags: List<StdTag> by lazy {
        _tags?.values?.sortedByDescending { it.count } ?: emptyList()
    }

}
