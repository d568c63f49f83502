/*
 * Two extension functions on IotMqttClient turn the AWS IoT MQTT client's callbacks into Kotlin
 * flows. subscribe decodes each message on a topic into a T with Gson, or into an
 * UnexpectedResponseException when decoding fails, and unsubscribes when the flow closes.
 * publishString checks the first known connection status, subscribes to the topic's /accepted and
 * /rejected replies, publishes, and then emits the first reply and closes. When client is null,
 * nothing is subscribed or published and the flow stays open until its collector cancels it.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.mqtt

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.coach.sportstrackingdata.connection.ConnectionStatuses
import kotlin.Throwable
import com.torrodex.coach.sportstrackingdata.exceptions.EmptyResponseException
import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService as MqttQos
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

internal suspend inline fun <reified T: Any> IotMqttClient.subscribe(
    topic: String,
    qos: MqttQos
): Flow<Any?> = callbackFlow {
    // An intValue of 0 maps to QOS0, and any other value, such as 1 or 2, maps to QOS1.
    this@subscribe.client?.subscribeToTopic(
        topic,
        if (qos.intValue == 0) AWSIotMqttQos.QOS0 else AWSIotMqttQos.QOS1,
        object : AWSIotMqttSubscriptionStatusCallback {
            override fun onSuccess() = Unit
            override fun onFailure(exception: Throwable?) {
                CLLogger.log(
                    domain = CLLogger.Domain(
                        moduleName = CLLogger.ModuleName.DKTIoT,
                        domainName = CLLogger.DomainName.ENROLLMENT
                    ),
                    message = "failed to subscribe to topic $topic",
                    value = exception?.message
                )
                // Closing with the exception ends the flow with an error, so collectors see the
                // subscription failure.
                this@callbackFlow.close(exception)
            }
        },
        object : AWSIotMqttNewMessageCallback {
            override fun onMessageArrived(receivedTopic: String?, payload: ByteArray?) {
                CLLogger.log(
                    domain = CLLogger.Domain(
                        moduleName = CLLogger.ModuleName.DKTIoT,
                        domainName = CLLogger.DomainName.MQTT
                    ),
                    message = "MQTT message received on $topic with QoS $qos",
                    value = String(payload!!)
                )
                try {
                    // Decoding errors are sent as values instead of being thrown, so the flow
                    // keeps running; this is why the element type is Any? and not T.
                    val result = Gson().fromJson(String(payload!!), T::class.java)
                    this@callbackFlow.trySendBlocking(result)
                } catch (exception: Exception) {
                    this@callbackFlow.trySendBlocking(
                        UnexpectedResponseException(exception.message, String(payload!!))
                    )
                }
            }
        }
    )
    // This keeps the flow open for incoming messages; the topic is unsubscribed once the flow
    // closes.
    awaitClose { this@subscribe.client?.unsubscribeTopic(topic) }
}

internal suspend inline fun <reified T : Any, reified T2 : Any> IotMqttClient.publishString(
    topic: String,
    message: String,
): Flow<Any?> {
    // For MQTT publish - We're supposed to consider as "success" (of publish) either receiving a message on <topic>/accepted
    // or <topic>/rejected.
    return callbackFlow {
        CLLogger.log(
            domain = CLLogger.Domain(
                moduleName = CLLogger.ModuleName.DKTIoT,
                domainName = CLLogger.DomainName.MQTT
            ),
            message = "Publish MQTT message on topic $topic",
            value = message
        )
        // Cancel if the first known connection status is not connected
        this@publishString.connectionState.first {
            // first returns on the first emitted status, so only that status is checked. A null
            // status counts as unknown and lets publishing continue.
            if (it != null && !ConnectionStatuses.isConnected(it)) {
                this@callbackFlow.cancel(
                    "Mqtt disconnected",
                    EmptyResponseException()
                )
            }
            true
        }
        // After the cancel above, this throws, so nothing is subscribed or published.
        ensureActive()

        // The Unconfined dispatcher starts each subscription in the current thread instead of
        // queuing it behind this block.
        launch(Dispatchers.Unconfined) {
            // Handle acceptance
            subscribe<T>("$topic/accepted", MqttQos.AT_LEAST_ONCE).first {
                this@callbackFlow.trySendBlocking(it)
                // Closing the channel after the first reply ends the outer flow. Its awaitClose
                // then returns, which cancels both child subscriptions and unsubscribes both
                // topics.
                this@callbackFlow.channel.close()
                true
            }
        }
        // The rejection payload is decoded as T2. Whichever topic answers first decides the single
        // emitted value.
        launch(Dispatchers.Unconfined) {
            // Handle rejection
            subscribe<T2>("$topic/rejected", MqttQos.AT_LEAST_ONCE).first {
                this@callbackFlow.trySendBlocking(it)
                this@callbackFlow.channel.close()
                true
            }
        }

        this@publishString.client?.publishString(message, topic, AWSIotMqttQos.QOS1)
        // The empty block only keeps the producer alive until a reply closes the channel or the
        // collector cancels.
        awaitClose {  }
    }

}
