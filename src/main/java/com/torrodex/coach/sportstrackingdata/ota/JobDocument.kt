/*
 * Gson model of a job document: the manifest version number decides how the raw manifest JSON
 * object is parsed later, and JobUpdateParser handles versions 1 and 2.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class JobDocument(
    @SerializedName("manifest_version")
    val manifestVersion: Int,

    @SerializedName("manifest")
    val manifestJson: JsonObject
) {
    override fun toString(): String {
        return "DktIoTAWSJobDocument(manifestVersion=$manifestVersion, manifestJson=$manifestJson)"
    }
}
