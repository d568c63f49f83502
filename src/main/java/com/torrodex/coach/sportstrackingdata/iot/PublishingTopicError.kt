/*
 * Holds a topic publishing error: the error message, the original message, the original topic and
 * a timestamp under short JSON keys. The class itself has no way to set these fields. equals,
 * hashCode and toString all read the three lateinit strings, so each throws
 * UninitializedPropertyAccessException if any of them was never assigned. timeStamp defaults to 0
 * when unset.
 */
package com.torrodex.coach.sportstrackingdata.iot

import com.torrodex.coach.sportstrackingdata.iot3.IotSettings
import com.google.gson.annotations.SerializedName

class PublishingTopicError : IotSettings() {

    @SerializedName("serr")
    private lateinit var errorMessage: String

    @SerializedName("omsg")
    private lateinit var originalMessage: String

    @SerializedName("otop")
    private lateinit var originalTopic: String

    @SerializedName("sets")
    private var timeStamp: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishingTopicError) return false
        if (errorMessage != other.errorMessage) return false
        if (originalMessage != other.originalMessage) return false
        if (originalTopic != other.originalTopic) return false
        return timeStamp == other.timeStamp
    }

    override fun hashCode(): Int {
        var result = errorMessage.hashCode()
        result = result * 31 + originalMessage.hashCode()
        result = result * 31 + originalTopic.hashCode()
        result = result * 31 + timeStamp.hashCode()
        return result
    }

    override fun toString(): String =
        "DktIotPublishingTopicError(errorMessage=$errorMessage, originalMessage=$originalMessage, " +
            "originalTopic=$originalTopic, timeStamp=$timeStamp)"
}
