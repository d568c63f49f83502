/*
 * Exposes the version endpoint and multipart file upload directly, with no error handling
 * appended, unlike the other managers.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.api.StdApi
import com.torrodex.coach.sportstrackingdata.entities.StdUploadResult
import com.torrodex.coach.sportstrackingdata.entities.StdVersion
import io.reactivex.rxjava3.core.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class StdGlobalManager(private val api: StdApi) {
    fun getStdVersion(): Single<StdVersion> = api.getStdVersion()

    fun uploadFile(file: File, mimeType: String): Single<StdUploadResult> {
        // An unparseable mimeType yields a null media type instead of throwing, so the part is
        // then built without a content type.
        val mediaType = mimeType.toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaType)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return api.uploadFile(body)
    }
}
