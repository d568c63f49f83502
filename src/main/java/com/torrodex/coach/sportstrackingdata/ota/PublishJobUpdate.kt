/*
 * Message body for publishing a job status: the UpdateStatus is reduced to its string value, and
 * that string alone drives equality, hashing and toString, so two instances with the same status
 * are equal.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

internal class PublishJobUpdate(status: UpdateStatus) {
    @SerializedName("status")
    private val status: String = status.value

    override fun equals(other: Any?): Boolean = when (other) {
        is PublishJobUpdate -> status == other.status
        else -> false
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "DktIoTAWSPublishJobUpdate(status=$status)"
    }
}
