package com.torrodex.coach.sportstrackingdata.api

import com.torrodex.coach.sportstrackingdata.entities.StdUploadResult
import com.torrodex.coach.sportstrackingdata.entities.StdVersion
import com.torrodex.coach.sportstrackingdata.http.GET
import com.torrodex.coach.sportstrackingdata.http.Multipart
import com.torrodex.coach.sportstrackingdata.http.POST
import com.torrodex.coach.sportstrackingdata.http.Part
import com.torrodex.coach.sportstrackingdata.y50.n
import okhttp3.MultipartBody

interface StdApi {

    /**
     * This path has no v2 prefix, unlike the other endpoints.
     */
    @GET("status_version")
    fun getStdVersion(): n<StdVersion>

    /**
     * The file goes as one multipart part; the caller builds its name and media type.
     */
    @Multipart
    @POST("v2/upload")
    fun uploadFile(@Part file: MultipartBody.Part): n<StdUploadResult>
}
