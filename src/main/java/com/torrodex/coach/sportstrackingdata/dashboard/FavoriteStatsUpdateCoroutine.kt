/*
 * Rebuilds the distance, total duration and ascent stat cards from every fetched sumup, grouping
 * the sumups by data type id for buildStatCardValues.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.coach.sportstrackingdata.nn.Metric
import com.torrodex.ebike.unsorted.core.models.StatCardData
import com.torrodex.ebike.unsorted.viewmodels.dashboard.SelectFavoriteStatViewModel
import kotlinx.coroutines.CoroutineScope

internal class FavoriteStatsUpdateCoroutine(
  private val viewModel: SelectFavoriteStatViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val allSumups = viewModel.fetchAllSumups()

    val dataTypeMap = allSumups.groupBy { it.dataTypeId }

    // Only the number of distinct periods is used below; the grouped lists are not read.
    val distinctPeriod = allSumups.groupBy { it.period }

    // The cards are replaced only when the sumups span two or more periods. With zero periods (an
    // empty fetch) or one period, statCards keeps its previous value.
    if (distinctPeriod.size > 1) {
      viewModel.statCards.value = StatCardData(
        viewModel.buildStatCardValues(
          dataTypeMap,
          Metric.DISTANCE,
        ),
        viewModel.buildStatCardValues(
          dataTypeMap,
          Metric.TOTAL_DURATION,
        ),
        viewModel.buildStatCardValues(
          dataTypeMap,
          Metric.ASCENT,
        ),
      )
    }
  }
}
