/*
 * Fetches one page of monthly sumups of distance, ascent and total duration for a single sport.
 * The page number is fixed when the action is built.
 */
package com.torrodex.coach.sportstrackingdata.userdataexport

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.user.sumup.StdSumup
import com.torrodex.coach.sportstrackingdata.manager.param.SumupFilter
import com.torrodex.coach.sportstrackingdata.nn.Metric
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.delay

class SumupsFetchAction(
    private val dependencies: UserDataDependencies,
    private val sumupPage: Int
) {

    suspend operator fun invoke(): StdResponse<StdSumup> {
        // Suspends for one second on every call, so each fetch starts at least a second late;
        // cancelling the caller here skips the request.
        delay(1000)
        return dependencies.stdManager.userInfo.run {
            // Monthly sums of distance, ascent and duration for sport 381
            val filter = SumupFilter.builder {
                sports(listOf(381))
                type(SumupFilter.SumupFilterType.MONTHLY)
                dataTypeIds(
                    listOf(
                        Metric.DISTANCE.id,
                        Metric.ASCENT.id,
                        Metric.TOTAL_DURATION.id
                    )
                )
            }
            // sumupPage picks the page, and await suspends until the result arrives or throws on
            // error.
            getSumups(sumupPage, filter)
        }.await()
    }
}
