/*
 * Decodes the JSON body of a bad-request response; a missing legacy_error_code key becomes -1.
 */
package com.torrodex.coach.sportstrackingdata.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torrodex.login.exception.ErrorModel")
data class ErrorModel(
    val error: String?,
    @SerialName("error_description")
    val errorDescription: String?,
    @SerialName("legacy_error_code")
    val legacyErrorCode: Int? = -1,
)
