/*
 * Declares the Retrofit endpoints for sport activities on the v2 server API. They cover listing,
 * reading, importing, editing and deleting a user's activities, reading friends' activities,
 * finding similar activities, and creating, listing, reading and removing activity share records.
 * Each call returns an RxJava Single or Completable, which Retrofit runs only when it is
 * subscribed to. The relative paths here are resolved against the base URL of the Retrofit
 * instance that creates the interface. Paged listings come wrapped in GenericResponse, while
 * single lookups and writes return the bare entity.
 */
package com.torrodex.coach.sportstrackingdata.api

import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivity
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivityShare
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot
import com.torrodex.coach.sportstrackingdata.entities.activities.StdSimilarActivity
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityCommentUpdateBody
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityImageUpdateBody
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityImport
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityShareBody
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The three updateActivity overloads all send a PUT to the same path, and Kotlin chooses one by
 * the static type of the body, so only the serialized body differs between them. A nullable list
 * query such as sports is left out of the URL when null. Otherwise it is repeated once per element
 * under its key, for example sport[].
 */
interface StdActivitiesApi {

    /**
     * Returns a paged list of activities
     */
    @GET("v2/activities")
    fun getActivities(
        @Query("user") user: String,
        @Query("page") page: Int = 1,
        @Query("sport[]") sports: List<Int>?,
        @Query("connector[]") connectors: List<Int>?,
        @Query("userSession.modelId[]") dcmSessionIds: List<String>?,
        @QueryMap queryMap: Map<String, String>,
    ): Single<GenericResponse<StdActivitySnapshot>>

    /**
     * Returns a paged list of friends's activities.
     */
    @GET("v2/friends/{friendUserId}/activities")
    fun getFriendsActivities(
        @Path("friendUserId") userId: String,
        @Query("page") page: Int = 1,
    ): Single<GenericResponse<StdActivitySnapshot>>

    /**
     * Returns a friend activity.
     */
    @GET("v2/friends/{friendUserId}/activities/{activityId}")
    fun getFriendsFullActivity(
        @Path("friendUserId") userId: String,
        @Path("activityId") activityId: String
    ): Single<StdActivity>

    /**
     * Returns a single activity
     */
    @GET("v2/activities/{activityId}")
    fun getFullActivity(@Path("activityId") activityId: String): Single<StdActivity>

    /**
     * Returns a paged list of a user's shared activities
     */
    @GET("v2/share_activities")
    fun getSharedActivities(
        @Query("page") page: Int,
        @Query("activity") activities: List<String>?,
        @Query("user") users: List<String>?
    ): Single<GenericResponse<StdActivityShare>>

    /**
     * Returns a single shared activity
     */
    @GET("v2/share_activities/{activityId}")
    fun getSharedActivity(@Path("activityId") activityId: String): Single<StdActivityShare>

    /**
     * Returns the activities similar to the given activity for the given datatype.
     */
    @GET("v2/activities/{activityId}/similar/{datatype}")
    fun getSimilarActivities(
        @Path("activityId") activityId: String,
        @Path("datatype") datatypeId: Short,
    ): Single<List<StdSimilarActivity>>

    /**
     * Adds an activity
     */
    @POST("v2/activities")
    @Headers("Content-Encoding: gzip")
    fun postActivity(@Body importActivity: StdActivityImport): Single<StdActivitySnapshot>

    /**
     * Update an activity comment
     */
    @PUT("v2/activities/{activityId}")
    fun updateActivity(
        @Path("activityId") activityId: String,
        @Body updateActivity: StdActivityCommentUpdateBody
    ): Single<StdActivitySnapshot>

    /**
     * Update an activity image
     */
    @PUT("v2/activities/{activityId}")
    fun updateActivity(
        @Path("activityId") activityId: String,
        @Body updateActivity: StdActivityImageUpdateBody
    ): Single<StdActivitySnapshot>

    /**
     * Update an activity
     */
    @PUT("v2/activities/{activityId}")
    fun updateActivity(
        @Path("activityId") activityId: String,
        @Body updateActivity: StdActivityImport
    ): Single<StdActivitySnapshot>

    /**
     * Creates a share token for an activity
     */
    @POST("v2/share_activities")
    fun generateShareToken(@Body body: StdActivityShareBody): Single<StdActivityShare>

    /**
     * Removes the activity with the given id; the Completable carries no body, completing on a
     * successful response and reporting a failed call through onError.
     */
    @DELETE("v2/activities/{activityId}")
    fun deleteActivity(@Path("activityId") activityId: String): Completable

    /**
     * Removes a share record, addressed by the same id segment that getSharedActivity reads; like
     * deleteActivity, it signals only completion or failure.
     */
    @DELETE("v2/share_activities/{activityId}")
    fun deleteSharedActivity(@Path("activityId") activityId: String): Completable
}
