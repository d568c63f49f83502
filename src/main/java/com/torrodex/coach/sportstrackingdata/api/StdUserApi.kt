/*
 * Declares, for Retrofit, the v2 HTTP calls on one user's data, from the profile through measures,
 * coaching sessions and programs down to storages and web hooks. Retrofit generates the
 * implementation, turning each annotation into a method, a path and a query string, and each
 * return type into a reactive stream. Most resources repeat one pattern: a paged list returning
 * GenericResponse, a fetch by id, a POST and a PUT that take the same *Post body and return the
 * stored entity, and a DELETE returning Completable. The calls share no state, so they can be made
 * in any order.
 */
package com.torrodex.coach.sportstrackingdata.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.torrodex.coach.sportstrackingdata.entities.activities.record.StdRecord
import com.torrodex.coach.sportstrackingdata.entities.device.StdDevice
import com.torrodex.coach.sportstrackingdata.entities.device.StdDevicePost
import com.torrodex.coach.sportstrackingdata.entities.device.StdDeviceSetting
import com.torrodex.coach.sportstrackingdata.entities.device.StdDeviceSettingPost
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.StdProfile
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreement
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreementPost
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.program.StdProgram
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.program.StdProgramPost
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdSession
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdSessionPost
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipment
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentPost
import com.torrodex.coach.sportstrackingdata.entities.user.export.StdExportPersonalDataBody
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavorite
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoritePost
import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoal
import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoalPost
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHook
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookPost
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdMeasure
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdMeasurePost
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdRecentMeasures
import com.torrodex.coach.sportstrackingdata.entities.user.poi.StdPointOfInterest
import com.torrodex.coach.sportstrackingdata.entities.user.poi.StdPointOfInterestPost
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRoute
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRoutePost
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRouteSnapshot
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdAllTimeStatistics
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdStatistics
import com.torrodex.coach.sportstrackingdata.entities.user.stats.Tags
import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage
import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStoragePost
import com.torrodex.coach.sportstrackingdata.entities.user.sumup.StdSumup
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's own path, and the
 * v2 prefix lands after it. Internal visibility keeps the interface inside this module.
 */
internal interface StdUserApi {

    /**
     * The only call here with no id, page or query; it reads a fixed path, unlike the
     * userId-scoped calls that follow.
     */
    @GET("v2/me")
    fun getProfile(): Single<StdProfile>

    @GET("v2/users/{userId}/current_user_measures")
    fun getCurrentUserMeasures(@Path("userId") userId: String, @Query("date") date: String? = null): Single<StdRecentMeasures>

    /**
     * Takes only the user id and no period or filter, and decodes the reply into Tags.
     */
    @GET("v2/users/{userId}/tags")
    fun getAllTimeTags(@Path("userId") userId: String): Single<Tags>

    /**
     * getStats and getAllTimeStats hit the same stats path, and the method called picks the
     * decoded type. Here period and type are optional and dropped when null; the all-time variant
     * always sends type and never sends period.
     */
    @GET("v2/users/{userId}/stats")
    fun getStats(@Path("userId") userId: String, @Query("period") period: String? = null, @Query("type") type: String? = null): Single<StdStatistics>

    /**
     * type is non-null here, so every all-time request carries it, and the reply is decoded as
     * StdAllTimeStatistics rather than StdStatistics.
     */
    @GET("v2/users/{userId}/stats")
    fun getAllTimeStats(@Path("userId") userId: String, @Query("type") type: String): Single<StdAllTimeStatistics>

    /**
     * Completable carries no body back: subscribers learn only whether the POST succeeded or
     * failed. The export options travel in the request body, not in the query.
     */
    @POST("v2/users/{userId}/export_personal_data")
    fun exportPersonalData(@Path("userId") userId: String, @Body body: StdExportPersonalDataBody): Completable

    @GET("v2/user_measures")
    fun getUserMeasures(@Query("page") page: Int = 1, @Query("datatype") datatype: List<Short>?, @QueryMap filters: Map<String, String>): Single<GenericResponse<StdMeasure>>

    //region Measure
    @GET("v2/user_measures/{id}")
    fun getUserMeasure(@Path("id") id: Int): Single<StdMeasure>

    /**
     * StdMeasurePost serves both create and update. The Single emits the measure as the server
     * returns it, with whatever fields the server filled in.
     */
    @POST("v2/user_measures")
    fun postUserMeasure(@Body standardMeasurePost: StdMeasurePost): Single<StdMeasure>

    /**
     * Sends the full StdMeasurePost again; the id in the path, not a field of the body, selects
     * which measure is replaced.
     */
    @PUT("v2/user_measures/{id}")
    fun updateUserMeasure(@Path("id") id: Int, @Body standardMeasurePost: StdMeasurePost): Single<StdMeasure>

    /**
     * Measure ids are Int here, while sessions, programs and routes use String ids.
     */
    @DELETE("v2/user_measures/{id}")
    fun deleteUserMeasure(@Path("id") id: Int): Completable
    //endregion

    //region Record
    @GET("v2/user_records/{recordId}")
    fun getRecord(@Path("recordId") recordId: Int): Single<StdRecord>

    /**
     * These filter names carry no [] suffix (activity, sport, type, user). Retrofit sends a name
     * exactly as written, once per list element, so two sports become sport=1&sport=2.
     */
    @GET("v2/user_records")
    fun getRecords(
            @Query("page") page: Int,
            @Query("activity") activityIds: List<String>?,
            @Query("sport") sports: List<Int>?,
            @Query("type") types: List<String>?,
            @Query("user") users: List<String>?,
            @QueryMap queryMap: Map<String, String>
    ): Single<GenericResponse<StdRecord>>

    //endregion

    //region Session
    @GET("v2/user_sessions/{userSessionId}")
    fun getUserSession(@Path("userSessionId") id: String): Single<StdSession>

    /**
     * modelId and userProgram narrow the sessions the same way, each value becoming a repeated
     * parameter. filters carries any other name=value pairs, and a null list is left out.
     */
    @GET("v2/user_sessions")
    fun getUserSessions(
            @Query("page") page: Int,
            @Query("user") user: List<String>?,
            @Query("modelId") modelId: List<String>?,
            @Query("userProgram") userProgram: List<String>?,
            @QueryMap filters: Map<String, String>
    ): Single<GenericResponse<StdSession>>

    /**
     * Returns the created session, which carries the String id that getUserSession,
     * updateUserSession and deleteUserSession take.
     */
    @POST("v2/user_sessions")
    fun createUserSession(@Body stdSessionPost: StdSessionPost): Single<StdSession>

    /**
     * Create and update share StdSessionPost; the path id decides which session the PUT replaces.
     */
    @PUT("v2/user_sessions/{userSessionId}")
    fun updateUserSession(@Path("userSessionId") id: String, @Body stdSessionPost: StdSessionPost): Single<StdSession>

    /**
     * Deletion reports only completion or error through Completable.
     */
    @DELETE("v2/user_sessions/{userSessionId}")
    fun deleteUserSession(@Path("userSessionId") id: String): Completable

    //endregion

    //region Program
    @GET("v2/user_programs/{userProgramId}")
    fun getProgram(@Path("userProgramId") userProgramId: String): Single<StdProgram>

    /**
     * The status[] name keeps its brackets as part of the parameter name, so two statuses go out
     * as two status[] parameters (percent-encoded on the wire). Other filters come from the map.
     */
    @GET("v2/user_programs")
    fun getProgramHistory(@Query("page") page: Int, @Query("status[]") status: List<String>?, @QueryMap filters: Map<String, String>): Single<GenericResponse<StdProgram>>

    /**
     * The returned StdProgram holds the String id that the update, end and delete calls put in the
     * path.
     */
    @POST("v2/user_programs")
    fun createProgram(@Body stdProgramPost: StdProgramPost): Single<StdProgram>

    /**
     * Takes the same StdProgramPost as createProgram and returns the updated program.
     */
    @PUT("v2/user_programs/{userProgramId}")
    fun updateProgram(@Path("userProgramId") userProgramId: String, @Body stdProgram: StdProgramPost): Single<StdProgram>

    /**
     * Issues the same PUT on the same path shape as updateProgram, with the same body type. Only
     * the StdProgramPost the caller builds tells the two apart, and the segment is called token
     * here.
     */
    @PUT("v2/user_programs/{token}")
    fun endProgram(@Path("token") token: String, @Body stdEndProgramPost: StdProgramPost): Single<StdProgram>

    /**
     * Removes a program by its String id; no body comes back.
     */
    @DELETE("v2/user_programs/{userProgramId}")
    fun deleteProgram(@Path("userProgramId") userProgramId: String): Completable
    //endregion

    @GET("v2/user_sumups")
    fun getSumups(
            @Query("page") page: Int,
            @Query("period[]") period: List<String>?,
            @Query("user[]") user: List<String>?,
            @Query("type") type: String?,
            @Query("sport[]") sport: List<Int>?,
            @Query("datatype[]") datatype: List<Short>?,
            @QueryMap filters: Map<String, String>
    ): Single<GenericResponse<StdSumup>>

    /**
     * Fetches a single summary by String id. The list form, getSumups, uses []-suffixed names for
     * period, user, sport and datatype but a bare type.
     */
    @GET("v2/user_sumups/{sumupId}")
    fun getSumup(@Path("sumupId") sumupId: String): Single<StdSumup>

    /**
     * The list returns StdRouteSnapshot, a different type from the StdRoute that getRoute,
     * createRoute and updateRoute return. To get a StdRoute from a list entry, it must be fetched
     * again by id.
     */
    @GET("v2/user_routes")
    fun getRoutes(
            @Query("page") page: Int,
            @Query("user") user: List<String>?,
            @QueryMap filters: Map<String, String>
    ): Single<GenericResponse<StdRouteSnapshot>>

    /**
     * Returns the full StdRoute for one id.
     */
    @GET("v2/user_routes/{routeId}")
    fun getRoute(@Path("routeId") routeId: String): Single<StdRoute>

    /**
     * StdRoutePost is the body for both create and update.
     */
    @POST("v2/user_routes")
    fun createRoute(@Body stdRoutePost: StdRoutePost): Single<StdRoute>

    /**
     * The path id picks the route; the body replaces its content.
     */
    @PUT("v2/user_routes/{routeId}")
    fun updateRoute(@Path("routeId") routeId: String, @Body stdRoutePost: StdRoutePost): Single<StdRoute>

    /**
     * Removes a route by its String id; no body comes back.
     */
    @DELETE("v2/user_routes/{routeId}")
    fun deleteRoute(@Path("routeId") routeId: String): Completable

    //region User Device
    @GET("v2/user_devices/{deviceId}")
    fun getDevice(@Path("deviceId") deviceId: String): Single<StdDevice>

    /**
     * The user filter is sent as repeated bare user parameters; any other filter comes from the
     * map.
     */
    @GET("v2/user_devices")
    fun getDevices(@Query("page") page: Int, @Query("user") user: List<String>?, @QueryMap filters: Map<String, String>): Single<GenericResponse<StdDevice>>

    /**
     * Devices use String ids, while device settings use Int ids.
     */
    @POST("v2/user_devices")
    fun createDevice(@Body stdDevicePost: StdDevicePost): Single<StdDevice>

    /**
     * The same StdDevicePost serves create and update.
     */
    @PUT("v2/user_devices/{deviceId}")
    fun updateDevice(@Path("deviceId") deviceId: String, @Body stdDevicePost: StdDevicePost): Single<StdDevice>

    /**
     * No body is read back; only success or failure reaches the subscriber.
     */
    @DELETE("v2/user_devices/{deviceId}")
    fun deleteDevice(@Path("deviceId") deviceId: String): Completable
    //endregion

    //region User Device Setting
    @GET("v2/user_device_settings/{deviceSettingId}")
    fun getDeviceSetting(@Path("deviceSettingId") id: Int): Single<StdDeviceSetting>

    @GET("v2/user_device_settings")
    fun getDeviceSettings(
            @Query("page") page: Int,
            @Query("name") name: List<String>?,
            @Query("userDevice") userDevice: List<String>?
    ): Single<GenericResponse<StdDeviceSetting>>

    /**
     * Returns the stored setting with its Int id.
     */
    @POST("v2/user_device_settings")
    fun createDeviceSetting(@Body stdDeviceSettingPost: StdDeviceSettingPost): Single<StdDeviceSetting>

    /**
     * The Int path id selects the setting to replace.
     */
    @PUT("v2/user_device_settings/{deviceSettingId}")
    fun updateDeviceSetting(@Path("deviceSettingId") id: Int, @Body stdDeviceSettingPost: StdDeviceSettingPost): Single<StdDeviceSetting>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_device_settings/{deviceSettingId}")
    fun deleteDeviceSetting(@Path("deviceSettingId") id: Int): Completable
    //endregion

    //region User Agreement
    @GET("v2/user_agreements/{agreementId}")
    fun getAgreement(@Path("agreementId") id: Int): Single<StdAgreement>

    /**
     * id filters by a list of Int ids, each sent as its own id parameter, alongside the
     * serviceKey, filename and state lists and the free-form filters.
     */
    @GET("v2/user_agreements")
    fun getAgreements(
            @Query("page") page: Int,
            @Query("id") id: List<Int>?,
            @Query("serviceKey") serviceKey: List<String>?,
            @Query("filename") filename: List<String>?,
            @Query("state") state: List<String>?,
            @QueryMap filters: Map<String, String>
    ): Single<GenericResponse<StdAgreement>>

    /**
     * Agreements use Int ids and share StdAgreementPost between create and update.
     */
    @POST("v2/user_agreements")
    fun createAgreement(@Body stdAgreementPost: StdAgreementPost): Single<StdAgreement>

    /**
     * The path id picks the agreement; the body carries the new state.
     */
    @PUT("v2/user_agreements/{agreementId}")
    fun updateAgreement(@Path("agreementId") id: Int, @Body stdAgreementPost: StdAgreementPost): Single<StdAgreement>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_agreements/{agreementId}")
    fun deleteAgreement(@Path("agreementId") id: Int): Completable
    //endregion

    //region User Measure Goal
    @GET("v2/user_measure_goals/{measureGoalId}")
    fun getMeasureGoal(@Path("measureGoalId") id: Int): Single<StdMeasureGoal>

    /**
     * datatype is a list of Short values, sent once per element under a bare name, like user.
     */
    @GET("v2/user_measure_goals")
    fun getMeasureGoals(
            @Query("page") page: Int,
            @Query("user") user: List<String>?,
            @Query("datatype") datatype: List<Short>?,
            @QueryMap filters: Map<String, String>
    ): Single<GenericResponse<StdMeasureGoal>>

    /**
     * Returns the stored goal with its Int id.
     */
    @POST("v2/user_measure_goals")
    fun createMeasureGoal(@Body stdMeasureGoalPost: StdMeasureGoalPost): Single<StdMeasureGoal>

    /**
     * Replaces the goal named by the Int path id.
     */
    @PUT("v2/user_measure_goals/{measureGoalId}")
    fun updateMeasureGoal(@Path("measureGoalId") id: Int, @Body stdMeasureGoalPost: StdMeasureGoalPost): Single<StdMeasureGoal>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_measure_goals/{measureGoalId}")
    fun deleteMeasureGoal(@Path("measureGoalId") id: Int): Completable
    //endregion

    //region User Point of interest
    @GET("v2/user_pois/{poiId}")
    fun getPointOfInterest(@Path("poiId") pointOfInterestId: String): Single<StdPointOfInterest>

    /**
     * Points of interest are listed with the user filter and free-form filters only.
     */
    @GET("v2/user_pois")
    fun getPointsOfInterest(
            @Query("page") page: Int,
            @Query("user") user: List<String>?,
            @QueryMap filters: Map<String, String>
    ): Single<GenericResponse<StdPointOfInterest>>

    /**
     * Returns the stored point of interest with its String id.
     */
    @POST("v2/user_pois")
    fun createPointOfInterest(@Body stdPointOfInterestPost: StdPointOfInterestPost): Single<StdPointOfInterest>

    /**
     * The body parameter's name differs from the create call's, but its type is the same
     * StdPointOfInterestPost.
     */
    @PUT("v2/user_pois/{poiId}")
    fun updatePointOfInterest(@Path("poiId") pointOfInterestId: String, @Body pointOfInterestModel: StdPointOfInterestPost): Single<StdPointOfInterest>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_pois/{poiId}")
    fun deletePointOfInterest(@Path("poiId") pointOfInterestId: String): Completable
    //endregion

    //region User Equipment
    @GET("v2/user_equipments/{equipmentId}")
    fun getEquipment(@Path("equipmentId") id: Int): Single<StdEquipment>

    /**
     * There is no filter map; sportsAutoAssigned takes sport numbers as Int, sent once per
     * element.
     */
    @GET("v2/user_equipments")
     fun getEquipments(
             @Query("page") page: Int,
             @Query("user") user: List<String>?,
             @Query("sportsAutoAssigned") sportsAutoAssigned: List<Int>?
             ): Single<GenericResponse<StdEquipment>>

    /**
     * Equipment ids are Int, matching the update and delete paths.
     */
    @POST("v2/user_equipments")
    fun createEquipment(@Body stdEquipmentPost: StdEquipmentPost): Single<StdEquipment>

    /**
     * Replaces the equipment named by the Int path id.
     */
    @PUT("v2/user_equipments/{equipmentId}")
    fun updateEquipment(@Path("equipmentId") id: Int, @Body stdEquipmentPost: StdEquipmentPost): Single<StdEquipment>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_equipments/{equipmentId}")
    fun deleteEquipment(@Path("equipmentId") id: Int): Completable
    //endregion

    //region User-Favorite
    @GET("v2/user_favorites/{userFavoriteId}")
    fun getUserFavorite(@Path("userFavoriteId") id: String): Single<StdUserFavorite>

    /**
     * All three list filters use []-suffixed names, while most other lists here use bare names
     * such as user.
     */
    @GET("v2/user_favorites")
    fun getUserFavorites(
            @Query("page") page: Int,
            @Query("user[]") user: List<String>?,
            @Query("type[]") type: List<String>?,
            @Query("provider[]") provider: List<String>?,
            @QueryMap filters: Map<String, String>
    ): Single<GenericResponse<StdUserFavorite>>

    /**
     * Returns the stored favorite with its String id.
     */
    @POST("v2/user_favorites")
    fun createUserFavorite(@Body stdFavoritePost: StdUserFavoritePost): Single<StdUserFavorite>

    /**
     * The String path id selects the favorite that StdUserFavoritePost replaces.
     */
    @PUT("v2/user_favorites/{userFavoriteId}")
    fun updateUserFavorite(
            @Path("userFavoriteId") id: String,
            @Body stdUserFavoritePost: StdUserFavoritePost
    ): Single<StdUserFavorite>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_favorites/{userFavoriteId}")
    fun deleteUserFavorite(@Path("userFavoriteId") id: String): Completable
    //endregion

    //region User-Storage
    @GET("v2/user_storages/{storageId}")
    fun getStorageById(@Path("storageId") storageId: Int? = null): Single<StdStorage>

    /**
     * storageKey filters by numeric key and storageKey.slug by string slug; the dot is part of the
     * parameter name as written.
     */
    @GET("v2/user_storages")
    fun getStorages(
            @Query("page") page: Int, @Query("user") user: List<String>?,
            @Query("storageKey") storageKey: List<Int>?,
            @Query("storageKey.slug") storageKeySlug: List<String>?
    ): Single<GenericResponse<StdStorage>>

    /**
     * Hits the same list path as getStorages but sends no page parameter. A null storageKey drops
     * the only filter, which leaves an unfiltered listing.
     */
    @GET("v2/user_storages")
    fun getStoragesByKey(@Query("storageKey") storageKey: Int? = null): Single<GenericResponse<StdStorage>>

    /**
     * Storage entries use Int ids for update and delete.
     */
    @POST("v2/user_storages")
    fun createStorage(@Body stdStoragePost: StdStoragePost): Single<StdStorage>

    /**
     * Replaces the storage named by the Int path id.
     */
    @PUT("v2/user_storages/{id}")
    fun updateStorage(@Path("id") id: Int, @Body stdStoragePost: StdStoragePost): Single<StdStorage>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_storages/{id}")
    fun deleteStorage(@Path("id") id: Int): Completable
    //endregion

    //region Web hooks
    @GET("v2/user_web_hooks/{webHookId}")
    fun getWebHook(@Path("webHookId") id: String): Single<StdWebHook>

    /**
     * Only page and user are sent; there is no filter map.
     */
    @GET("v2/user_web_hooks")
    fun getWebHooks(@Query("page") page: Int, @Query("user") user: List<String>?): Single<GenericResponse<StdWebHook>>

    /**
     * Returns the stored hook with its String id.
     */
    @POST("v2/user_web_hooks")
    fun createWebHook(@Body stdWebHookPost: StdWebHookPost): Single<StdWebHook>

    /**
     * The same StdWebHookPost serves create and update.
     */
    @PUT("v2/user_web_hooks/{webHookId}")
    fun updateWebHook(@Path("webHookId") id: String, @Body stdWebHookPost: StdWebHookPost): Single<StdWebHook>

    /**
     * Completes empty on success.
     */
    @DELETE("v2/user_web_hooks/{webHookId}")
    fun deleteWebHook(@Path("webHookId") id: String): Completable
    //endregion
}
