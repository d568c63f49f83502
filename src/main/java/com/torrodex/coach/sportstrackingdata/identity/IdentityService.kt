/*
 * Declares suspending Retrofit calls for the current user's identity: GET reads it, and PATCH
 * sends an IdentityPatchModel body; both return IdentityResponse.
 */
package com.torrodex.coach.sportstrackingdata.identity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel
import com.torrodex.coach.sportstrackingdata.auth2.IdentityResponse

interface IdentityService {
    @GET("v1/identity/me")
    suspend fun getMe(): IdentityResponse
    
    @PATCH("v1/identity/me")
    suspend fun updateMe(@Body identity: IdentityPatchModel): IdentityResponse
}
