/*
 * Declares two Retrofit calls, one reading the server's version status and one uploading a
 * caller-built MultipartBody.Part as a multipart POST, each as a cold Single.
 */
package com.torrodex.coach.sportstrackingdata.api

import com.torrodex.coach.sportstrackingdata.entities.StdUploadResult
import com.torrodex.coach.sportstrackingdata.entities.StdVersion
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody

interface StdApi {

    @GET("status_version")
    fun getStdVersion(): Single<StdVersion>

    @Multipart
    @POST("v2/upload")
    fun uploadFile(@Part file: MultipartBody.Part): Single<StdUploadResult>
}
