/*
 * Holds the code and message of a rejected update reply, which Gson fills from the JSON keys code
 * and message. Both are lateinit, so equals, hashCode and toString throw if the reply lacked
 * either key.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

class UpdateRejectedResponse : UpdateResponse {

    @SerializedName("code")
    private lateinit var errorCode: String

    @SerializedName("message")
    private lateinit var errorMessage: String

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is UpdateRejectedResponse -> false
        errorCode != other.errorCode -> false
        errorMessage != other.errorMessage -> false
        else -> true
    }

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode() = errorCode.hashCode() * 31 + errorMessage.hashCode()

    override fun toString() = "DktIoTOTAUpdateRejectedResponse(errorCode=$errorCode," +
            " errorMessage=$errorMessage)"
}
