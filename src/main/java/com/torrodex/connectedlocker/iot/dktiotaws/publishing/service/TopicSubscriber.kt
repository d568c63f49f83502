package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient

/**
 * Collaborator subscribing to the error [topic] of the provided [client].
 */
internal class TopicSubscriber(
    private val client: IotMqttClient,
    private val topic: String,
    private val qos: QualityOfService
) {

    /** Subscribes to the topic, forwarding every received message to [channel]. */
    suspend operator fun invoke(channel: ProducerScope<Any>) {
        // With no MQTT manager the subscription is silently skipped, yet the channel is still
        // handed on below.
        client.mqttManager?.subscribeToTopic(
            /* topic = */
            topic,

            /* qos = */
            when (qos.intValue) {
                // Only 0 maps to QOS0; every other value, including 2, is subscribed at QOS1.
                0 -> AWSIotMqttQos.QOS0
                else -> AWSIotMqttQos.QOS1
            },

            /* statusCallback = */
            TopicSubscriptionCallback(topic),

            /* messageCallback = */
            MessageArrivedCallback(
                topic = topic,
                qos = qos,
                channel = channel
            )
        )

        // Called after subscribing so callbacks registered above can send into the channel before
        // this step runs.
        channel.awaitClose()
    }
}
