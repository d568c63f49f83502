/*
 * Declares the Retrofit endpoints for listing, reading, creating, updating and deleting share
 * users; the paths are relative, so an implementation from StdServiceProvider resolves them under
 * its environment base URL.
 */
package com.torrodex.coach.sportstrackingdata.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.share.StdShareUser
import com.torrodex.coach.sportstrackingdata.entities.user.share.StdShareUserPost
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface StdShareUserApi {

    @GET("v2/share_users")
    fun getShareUsers(
        @Query("page") page: Int,
        @Query("user") userIds: List<String>?
    ): Single<GenericResponse<StdShareUser>>

    @GET("v2/share_users/{shareUserId}")
    fun getShareUser(@Path("shareUserId") id: String): Single<StdShareUser>

    @POST("v2/share_users")
    fun createShareUser(@Body shareUserBody: StdShareUserPost): Single<StdShareUser>

    @PUT("v2/share_users/{shareUserId}")
    fun updateShareUser(
        @Path("shareUserId") id: String,
        @Body shareUserBody: StdShareUserPost
    ): Single<StdShareUser>

    @DELETE("v2/share_users/{shareUserId}")
    fun deleteShareUser(@Path("shareUserId") id: String): Completable

}
