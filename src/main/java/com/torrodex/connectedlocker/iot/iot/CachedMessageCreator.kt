/*
 * Builds a CachedMessage from eleven column values taken in the same order as the columns of the
 * cachedMessage table. An instance can be passed wherever a function from those eleven values to a
 * CachedMessage is expected.
 */
package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.db.CachedMessage

// Maps the columns of a cachedMessage row to a CachedMessage.
internal class CachedMessageCreator :
    (
        Long,
        Long,
        Long,
        Int,
        String?,
        ByteArray?,
        String?,
        Int,
        Int?,
        String,
        String
    ) -> CachedMessage {
    /**
     * Each value is passed through unchanged, and only the last parameter is renamed.
     * stringPayload and dataPayload may each be null here, though the table's CHECK allows exactly
     * one of them in a stored row.
     */
    override fun invoke(
        id: Long,
        canRetryDeliveryAt: Long,
        createdAt: Long,
        numberOfAttemptedDeliveries: Int,
        stringPayload: String?,
        dataPayload: ByteArray?,
        topicEventType: String?,
        topicRule: Int,
        topicRuleVersion: Int?,
        userId: String,
        deviceThingName_: String
    ): CachedMessage = CachedMessage(
        id = id,
        canRetryDeliveryAt = canRetryDeliveryAt,
        createdAt = createdAt,
        numberOfAttemptedDeliveries = numberOfAttemptedDeliveries,
        stringPayload = stringPayload,
        dataPayload = dataPayload,
        topicEventType = topicEventType,
        topicRule = topicRule,
        topicRuleVersion = topicRuleVersion,
        userId = userId,
        deviceThingName = deviceThingName_
    )
}
