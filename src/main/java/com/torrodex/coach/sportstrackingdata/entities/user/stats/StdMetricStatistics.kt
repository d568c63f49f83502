/*
 * Read-only lookup of integer values keyed by short metric id; an unknown id yields null.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

data class StdMetricStatistics(private val stats: Map<Short, Int>) {

    val rawData: Map<Short, Int>
        get() = stats

    fun getValueForMetricId(metricId: Short): Int? =
            stats[metricId]

}
