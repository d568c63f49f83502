/*
 * Holds yearly, monthly and lifetime per-sport statistics bound from the YearlySumup, MonthlySumup
 * and LifelySumup JSON fields, each an empty map by default.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

import com.fasterxml.jackson.annotation.JsonProperty

data class StatsWrapper(
        @JsonProperty("YearlySumup")
        val yearlyStats: Map<Int, StdStatisticsBySport> = emptyMap(),
        @JsonProperty("MonthlySumup")
        val monthlyStats: Map<String, StdStatisticsBySport> = emptyMap(),
        @JsonProperty("LifelySumup")
        private val _lifelyStats: Map<String, StdStatisticsBySport> = emptyMap()
) {

    /**
     * Only the lifetime entry under ALL_KEY is exposed; null if that key is absent.
     */
    val lifelyStats: StdStatisticsBySport? by lazy {
        _lifelyStats[ALL_KEY]
    }

    companion object {
        val ALL_KEY = "all"
    }
}
