/*
 * Maps sport ids to per-metric statistics and offers lookup by sport, lookup by sport and metric,
 * and a total summed across all sports.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

data class StdStatisticsBySport(private val stats: Map<Int, StdMetricStatistics>) {

  val rawData: Map<Int, StdMetricStatistics>
    get() { return stats}

  private fun safeAdd(map: MutableMap<Short, Int>, key: Short, value: Int) {
    // Sums into an existing entry, or starts at value when the key is absent; 3 then 4 gives 7.
    map[key] = map[key]?.plus(value) ?: value
  }

  fun getMetricDataForSport(sportId: Int): StdMetricStatistics? {
    return stats[sportId]
  }

  /**
   * For example, sport 1 {5:10} and sport 2 {5:4, 6:1} give {5:14, 6:1}, and empty stats give an
   * empty result.
   */
  fun getTotal(): StdMetricStatistics {
    val combined = mutableMapOf<Short, Int>()

    stats.values.forEach {
      it.rawData.keys.forEach { metricId ->
        safeAdd(combined, metricId, it.rawData[metricId]!!)
      }
    }

    return StdMetricStatistics(combined)
  }

  fun getValueForSportAndMetric(sportId: Int, metricId: Short): Int? {
    return getMetricDataForSport(sportId)?.getValueForMetricId(metricId)
  }
}
