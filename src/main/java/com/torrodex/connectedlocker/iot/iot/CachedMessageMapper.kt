/*
 * Builds a CachedMessage from one row already split into eleven typed column values, passing them
 * to the constructor in the same order. getReadyMessages in CachedMessageQueries feeds it cursor
 * columns 0 through 10.
 */
package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.db.CachedMessage

internal object CachedMessageMapper : Function11<Long, Long, Long, Int, String?, ByteArray?, String?, Int,
    Int?, String, String, CachedMessage> {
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
    deviceThingName: String,
  ): CachedMessage {
    return CachedMessage(
      id, canRetryDeliveryAt, createdAt, numberOfAttemptedDeliveries, stringPayload, dataPayload,
      topicEventType, topicRule, topicRuleVersion, userId, deviceThingName
    )
  }
}
