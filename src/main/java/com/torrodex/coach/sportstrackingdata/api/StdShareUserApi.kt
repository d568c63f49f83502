package com.torrodex.coach.sportstrackingdata.api

import com.torrodex.coach.sportstrackingdata.httpannotations.Body
import com.torrodex.coach.sportstrackingdata.httpannotations.DELETE
import com.torrodex.coach.sportstrackingdata.httpannotations.GET
import com.torrodex.coach.sportstrackingdata.httpannotations.Path
import com.torrodex.coach.sportstrackingdata.httpannotations.POST
import com.torrodex.coach.sportstrackingdata.httpannotations.PUT
import com.torrodex.coach.sportstrackingdata.httpannotations.Query
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.share.StdShareUser
import com.torrodex.coach.sportstrackingdata.entities.user.share.StdShareUserPost
import com.torrodex.coach.sportstrackingdata.reactive.Completable
import com.torrodex.coach.sportstrackingdata.reactive.Observable

interface StdShareUserApi {

    /**
     * page selects the result page. userIds filters the results to the given users.
     */
    @GET("v2/share_users")
    fun getShareUsers(
        @Query("page") page: Int,
        @Query("user") userIds: List<String>
    ): Observable<GenericResponse<StdShareUser>>

    @GET("v2/share_users/{shareUserId}")
    fun getShareUser(@Path("shareUserId") id: String): Observable<StdShareUser>

    @POST("v2/share_users")
    fun createShareUser(@Body shareUserBody: StdShareUserPost): Observable<StdShareUser>

    /**
     * The full StdShareUserPost body is sent, the same shape used for creation.
     */
    @PUT("v2/share_users/{shareUserId}")
    fun updateShareUser(
        @Path("shareUserId") id: String,
        @Body shareUserBody: StdShareUserPost
    ): Observable<StdShareUser>

    /**
     * Signals only completion or error, with no response body.
     */
    @DELETE("v2/share_users/{shareUserId}")
    fun deleteShareUser(@Path("shareUserId") id: String): Completable

}
