/*
 * Fetches reference data (brands, metrics, point-of-interest categories, sports, storage keys and
 * universes) through the referential API, each kind by id or by page. Every paged method follows
 * the same path: the page number and the optional filter's query map go to the API, the
 * GenericResponse is converted to a StdResponse, and error handling with the logger is appended
 * last. Id lookups skip the conversion and only append error handling.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.api.StdReferentialApi
import com.torrodex.coach.sportstrackingdata.appendErrorHandling
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.reference.StdBrand
import com.torrodex.coach.sportstrackingdata.entities.reference.StdMetric
import com.torrodex.coach.sportstrackingdata.entities.reference.StdPointOfInterestCategory
import com.torrodex.coach.sportstrackingdata.entities.reference.StdSport
import com.torrodex.coach.sportstrackingdata.entities.reference.StdStorageKey
import com.torrodex.coach.sportstrackingdata.entities.reference.StdUniverse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.manager.param.BrandFilter
import com.torrodex.coach.sportstrackingdata.manager.param.MetricFilter
import com.torrodex.coach.sportstrackingdata.manager.param.PointOfInterestCategoryFilter
import com.torrodex.coach.sportstrackingdata.manager.param.SportFilter
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKeyFilter
import com.torrodex.coach.sportstrackingdata.manager.param.UniverseFilter
import io.reactivex.rxjava3.core.Single

class StdReferencesManager(
    private val logger: InternalLogger,
    private val stdReferentialApi: StdReferentialApi
) {
    fun getBrand(id: Int): Single<StdBrand> = stdReferentialApi.getBrand(id).appendErrorHandling(logger)

    /**
     * A null filter and a null queryMap both become an empty map; the conversion runs before
     * appendErrorHandling, so an error thrown inside toStdResponse also reaches that error
     * handling.
     */
    fun getBrands(page: Int, filter: BrandFilter? = null): Single<StdResponse<StdBrand>> {
        return stdReferentialApi.getBrands(page, filter?.queryMap ?: emptyMap()).map(GenericResponse<StdBrand>::toStdResponse)
            .appendErrorHandling(logger)
    }

    /**
     * Metrics come from the API's data-type calls: this paged method uses getDataTypes and
     * getMetric uses getDataType, both typed as StdMetric.
     */
    fun getMerics(page: Int, filter: MetricFilter? = null): Single<StdResponse<StdMetric>> = stdReferentialApi.getDataTypes(page, filter?.queryMap?: emptyMap()).map(GenericResponse<StdMetric>::toStdResponse)
        .appendErrorHandling(logger)

    fun getMetric(id: Int): Single<StdMetric> = stdReferentialApi.getDataType(id).appendErrorHandling(logger)

    /**
     * Point-of-interest categories follow the same page and id pattern; the block bodies here
     * behave like the expression-bodied methods.
     */
    fun getPointOfInterestCategories(page: Int, filter: PointOfInterestCategoryFilter? = null): Single<StdResponse<StdPointOfInterestCategory>> {
        return stdReferentialApi.getPointOfInterestCategories(page, filter?.queryMap ?: emptyMap()).map(GenericResponse<StdPointOfInterestCategory>::toStdResponse)
            .appendErrorHandling(logger)
    }

    fun getPointOfInterestCategory(id: Int): Single<StdPointOfInterestCategory> {
        return stdReferentialApi.getPointOfInterestCategory(id).appendErrorHandling(logger)
    }

    fun getSport(id: Int): Single<StdSport> = stdReferentialApi.getSport(id).appendErrorHandling(logger)

    fun getSports(page: Int, filter: SportFilter? = null): Single<StdResponse<StdSport>> =
        stdReferentialApi.getSports(page, filter?.queryMap?:emptyMap()).map(GenericResponse<StdSport>::toStdResponse)
            .appendErrorHandling(logger)

    fun getStorageKey(id: Int): Single<StdStorageKey> = stdReferentialApi.getStorageKey(id)
        .appendErrorHandling(logger)

    /**
     * Unlike the other paged calls, storage keys also pass the filter's slugsList as its own
     * argument, which is null when the filter is null, while the query map still defaults to
     * empty.
     */
    fun getStorageKeys(page: Int, filter: StorageKeyFilter? = null): Single<StdResponse<StdStorageKey>> =
        stdReferentialApi.getStorageKeys(page, filter?.slugsList, filter?.queryMap?:emptyMap())
            .map(GenericResponse<StdStorageKey>::toStdResponse).appendErrorHandling(logger)

    fun getUniverse(id: Int): Single<StdUniverse> = stdReferentialApi.getUniverse(id).appendErrorHandling(logger)
    fun getUniverses(page: Int, filter: UniverseFilter? = null): Single<StdResponse<StdUniverse>> = stdReferentialApi.getUniverses(page, filter?.queryMap?: emptyMap())
        .map(GenericResponse<StdUniverse>::toStdResponse).appendErrorHandling(logger)

    /**
     * All five helpers share one body: each returns mapping(value) unchanged, so they differ only
     * by name, and a null value is handed to mapping without any check.
     */
    companion object {
        /*
         * Mapping steps of the adapters in the adapters package (and of the merged wifi callbacks):
         * each applies the mapping it is given to the value flowing through the pipeline.
         */
        @JvmStatic
        fun applyMetric(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun applyStorageKey(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapReferencesResponse(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapReferencesResult(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapReferencesValue(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
    }
}
