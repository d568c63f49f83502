/*
 * Storage operations for cached messages. Each read returns a SQLDelight Query, which yields rows
 * only once the caller executes it.
 */
package com.torrodex.coach.sportstrackingdata.db

import com.squareup.sqldelight.Query

interface CachedMessageDao {

    fun getReadyMessages(time: Long): Query<CachedMessage>

    fun deleteMessage(id: Long)

    fun updateRetryTime(id: Long, retryTime: Long)

    fun getMessage(id: Long, userId: String): Query<CachedMessage>

    /**
     * Takes only a text payload and no attempt count, byte payload or creation time.
     */
    fun insertMessage(
        retryTime: Long,
        message: String?,
        topicEventType: String?,
        rule: Int,
        ruleVersion: Int?,
        userId: String,
        deviceThingName: String
    )
}
