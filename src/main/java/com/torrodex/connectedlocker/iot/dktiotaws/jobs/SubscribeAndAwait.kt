package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * Listens on the accepted topic of [topic] and sends its answers on to this channel, as
 * AcceptedTopicCoroutine does; returns once that listener ends.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ProducerScope<Any>.subscribeAndAwait(mqttClient: IotMqttClient, topic: String) =
    (AcceptedTopicCoroutine(mqttClient, topic, this as ProducerScope<Any?>, null) as suspend CoroutineScope.() -> Unit)(this)
