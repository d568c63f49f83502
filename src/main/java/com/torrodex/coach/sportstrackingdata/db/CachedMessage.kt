/*
 * Immutable row of a cached outgoing message, holding its retry schedule, attempt count, payload
 * as text or bytes, topic routing values, and the user and device it belongs to.
 */
package com.torrodex.coach.sportstrackingdata.db

data class CachedMessage(
    val id: Long,
    val canRetryDeliveryAt: Long,
    val createdAt: Long,
    val numberOfAttemptedDeliveries: Int,
    val stringPayload: String?,
    val dataPayload: ByteArray?,
    val topicEventType: String?,
    val topicRule: Int,
    val topicRuleVersion: Int?,
    val userId: String,
    val deviceThingName: String,
) {
    /**
     * trimMargin strips each line up to and including the leading bar, so the dump prints one
     * field per line with only the indentation written after each bar.
     */
    override fun toString(): String = """
  |CachedMessage [
  |  id: $id
  |  canRetryDeliveryAt: $canRetryDeliveryAt
  |  createdAt: $createdAt
  |  numberOfAttemptedDeliveries: $numberOfAttemptedDeliveries
  |  stringPayload: $stringPayload
  |  dataPayload: $dataPayload
  |  topicEventType: $topicEventType
  |  topicRule: $topicRule
  |  topicRuleVersion: $topicRuleVersion
  |  userId: $userId
  |  deviceThingName: $deviceThingName
  |]
  """.trimMargin()
}
