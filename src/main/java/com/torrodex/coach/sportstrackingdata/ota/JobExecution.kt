/*
 * Gson model of a job execution; every field starts as null and is filled by reflection, and the
 * status string stays private.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

internal class JobExecution {
    @SerializedName("jobId")
    val jobId: String? = null

    @SerializedName("status")
    private val status: String? = null

    @SerializedName("jobDocument")
    val jobDocument: JobDocument? = null
}
