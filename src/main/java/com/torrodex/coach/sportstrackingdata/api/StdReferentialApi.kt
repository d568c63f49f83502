/*
 * Declares read-only Retrofit endpoints for reference data: brands, coaching rankings, connectors,
 * datatypes, firmware, global challenges, device models, point-of-interest categories, sports,
 * storage keys and universes. Each resource comes as a pair: a lookup of one item by path id that
 * returns the bare entity, and a paged list wrapped in GenericResponse. Every call is a GET
 * returned as a cold RxJava Single, so nothing is requested until subscription.
 */
package com.torrodex.coach.sportstrackingdata.api

import com.torrodex.coach.sportstrackingdata.entities.challenges.StdChallenge
import com.torrodex.coach.sportstrackingdata.entities.device.StdConnector
import com.torrodex.coach.sportstrackingdata.entities.device.StdFirmware
import com.torrodex.coach.sportstrackingdata.entities.device.StdModel
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.reference.StdBrand
import com.torrodex.coach.sportstrackingdata.entities.reference.StdMetric
import com.torrodex.coach.sportstrackingdata.entities.reference.StdPointOfInterestCategory
import com.torrodex.coach.sportstrackingdata.entities.reference.StdSport
import com.torrodex.coach.sportstrackingdata.entities.reference.StdStorageKey
import com.torrodex.coach.sportstrackingdata.entities.reference.StdUniverse
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.ranking.StdCoachingRanking
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Single

/**
 * List methods take the page number explicitly, with no default. Most also take a QueryMap whose
 * entries are appended as extra query parameters, and an empty map adds none. Filter keys here are
 * plain names such as sport rather than the sport[] form used in StdActivitiesApi.
 */
interface StdReferentialApi {

    @GET("v2/brands/{brandId}")
    fun getBrand(@Path("brandId") brandId: Int): Single<StdBrand>

    @GET("v2/brands")
    fun getBrands(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdBrand>>

    @GET("v2/coaching_rankings/{coachingRankingId}")
    fun getCoachingRanking(@Path("coachingRankingId") coachingRankingId: Int): Single<StdCoachingRanking>

    /**
     * Each nullable filter is dropped when null and otherwise sent once per element, so sportIds
     * [1, 2] gives sport=1&sport=2. This method has no QueryMap, so only these four filters and
     * the page can be sent.
     */
    @GET("v2/coaching_rankings")
    fun getCoachingRankings(
        @Query("page") page: Int,
        @Query("sport") sportIds: List<Int>?,
        @Query("type") types: List<String>?,
        @Query("modelId") modelIds: List<String>?,
        @Query("provider") providers: List<String>?
    ): Single<GenericResponse<StdCoachingRanking>>

    @GET("v2/connectors/{connectorId}")
    fun getConnector(@Path("connectorId") connectorId: Int): Single<StdConnector>

    @GET("v2/connectors")
    fun getConnectors(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdConnector>>

    @GET("v2/datatypes/{dataTypeId}")
    fun getDataType(@Path("dataTypeId") dataTypeId: Int): Single<StdMetric>

    @GET("v2/datatypes")
    fun getDataTypes(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdMetric>>

    /**
     * The list endpoint below uses the same v2/firmware segment as this single lookup, not a
     * plural path.
     */
    @GET("v2/firmware/{firmwareId}")
    fun getFirmware(@Path("firmwareId") firmwareId: Int): Single<StdFirmware>

    @GET("v2/firmware")
    fun getFirmwares(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdFirmware>>

    /**
     * Global challenges are keyed by a String id, while the other single lookups here take Int
     * ids.
     */
    @GET("v2/global_challenges/{challengeId}")
    fun getGlobalChallenge(@Path("challengeId") challengeId: String): Single<StdChallenge>

    /**
     * Typed filters and the free-form QueryMap are combined into one query string; datatype ids
     * are Short here, matching getSimilarActivities, while sport ids are Int.
     */
    @GET("v2/global_challenges")
    fun getGlobalChallenges(
        @Query("page") page: Int,
        @Query("sport") sportIds: List<Int>?,
        @Query("targetDatatype") datatypeIds: List<Short>?,
        @Query("country") countries: List<String>?,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdChallenge>>

    @GET("v2/device_models/{deviceModelId}")
    fun getModel(@Path("deviceModelId") deviceModelId: Int): Single<StdModel>

    @GET("v2/device_models")
    fun getModels(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdModel>>

    @GET("v2/poi_categories")
    fun getPointOfInterestCategories(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>,
    ): Single<GenericResponse<StdPointOfInterestCategory>>

    @GET("v2/poi_categories/{categoryId}")
    fun getPointOfInterestCategory(@Path("categoryId") categoryId: Int): Single<StdPointOfInterestCategory>

    @GET("v2/sports/{sportId}")
    fun getSport(@Path("sportId") sportId: Int): Single<StdSport>

    @GET("v2/sports")
    fun getSports(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdSport>>

    @GET("v2/storage_keys/{storageKeyId}")
    fun getStorageKey(@Path("storageKeyId") keyId: Int): Single<StdStorageKey>

    /**
     * Slugs become repeated slug parameters and none are sent when the list is null; the QueryMap
     * can add further parameters alongside them.
     */
    @GET("v2/storage_keys")
    fun getStorageKeys(
        @Query("page") page: Int,
        @Query("slug") slugs: List<String>?,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdStorageKey>>

    @GET("v2/universes/{universeId}")
    fun getUniverse(@Path("universeId") universeId: Int): Single<StdUniverse>

    @GET("v2/universes")
    fun getUniverses(
        @Query("page") page: Int,
        @QueryMap map: Map<String, String>
    ): Single<GenericResponse<StdUniverse>>
}
