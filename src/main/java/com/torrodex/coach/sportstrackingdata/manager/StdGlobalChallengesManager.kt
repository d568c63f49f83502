/*
 * Wraps the referential API's global-challenge calls in Single streams, fetching one challenge by
 * id or a page of challenges narrowed by an optional GlobalChallengeFilter. The paged call passes
 * the filter's sport, metric and country lists plus its query map, converts the GenericResponse to
 * a StdResponse, then appends error handling with the logger, as the single lookup does.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.api.StdReferentialApi
import com.torrodex.coach.sportstrackingdata.appendErrorHandling
import com.torrodex.coach.sportstrackingdata.entities.challenges.StdChallenge
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.manager.param.GlobalChallengeFilter
import io.reactivex.rxjava3.core.Single

class StdGlobalChallengesManager(
    private val logger: InternalLogger,
    private val stdReferentialApi: StdReferentialApi
) {
    fun getGlobalChallenge(globalChallengeId: String): Single<StdChallenge> = stdReferentialApi.getGlobalChallenge(globalChallengeId).appendErrorHandling(logger)

    /**
     * A null filter makes each list argument null and the query map empty; a filter whose queryMap
     * is null also yields an empty map.
     */
    fun getGlobalChallenges(page: Int, filter: GlobalChallengeFilter? = null): Single<StdResponse<StdChallenge>> {
        return stdReferentialApi.getGlobalChallenges(
            page,
            filter?.sportList,
            filter?.metricList,
            filter?.countriesList,
            filter?.queryMap ?: emptyMap()
        ).map(GenericResponse<StdChallenge>::toStdResponse)
            .appendErrorHandling(logger)
    }

    /**
     * mapChallengesResult does no work of its own: it returns whatever mapping returns for value,
     * and a null value goes to mapping as is.
     */
    companion object {
        /*
         * Mapping steps of the adapters in the adapters package (and of the merged wifi callbacks):
         * each applies the mapping it is given to the value flowing through the pipeline.
         */
        @JvmStatic
        fun mapChallengesResult(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
    }
}
