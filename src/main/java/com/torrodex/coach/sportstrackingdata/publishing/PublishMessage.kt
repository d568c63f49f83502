package com.torrodex.coach.sportstrackingdata.publishing

import com.torrodex.coach.sportstrackingdata.hf.DktIoTPayload
import com.torrodex.coach.sportstrackingdata.yd.DktIotTopic
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService

/**
 * A cached message waiting to be published: its id in the cache (cachedMessage.id), the thing it
 * is published for, and the MQTT message itself.
 */
data class PublishMessage(
    val messageId: Long,
    val thingName: String,
    val mqttMessage: MqttMessage
) {
    /** What is sent (payload), where (topic) and how (options). */
    data class MqttMessage(
        val payload: DktIoTPayload,
        val topic: DktIotTopic,
        val options: Options
    )

    /** Delivery options; qos is null when the message's topic rule has no known QoS. */
    data class Options(val qos: QualityOfService?)
}
