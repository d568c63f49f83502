/*
 * Gson model holding only the response's timestamp field; the private property stays 0 when the
 * field is absent.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

internal data class JobUpdateResponse(
    @SerializedName("timestamp")
    private val timeStamp: Long = 0
) {

    override fun toString(): String {
        return "DktIoTAWSJobUpdateResponse(timeStamp=$timeStamp)"
    }
}
