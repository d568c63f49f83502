/*
 * Subscribes over MQTT to the "/accepted" subtopic of the given topic, decodes each incoming
 * payload as JSON into a JobUpdateParser, and hands the first result to a caller-supplied producer
 * channel, which it then closes. A callbackFlow bridges the AWS subscription and message callbacks
 * into a flow. Collecting that flow with first stops after one element, which cancels the flow and
 * runs the awaitClose block to unsubscribe. A subscription failure closes the flow with its error,
 * so first rethrows it to the caller.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import com.torrodex.coach.sportstrackingdata.ota.JobUpdateParser
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService
import com.google.gson.Gson

internal class AcceptedTopicPublisher(
    private val client: IotMqttClient,
    private val topic: String,
    private val channel: ProducerScope<Any?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val topicStr = "$topic/accepted"
        val qos = QualityOfService.AT_LEAST_ONCE

        // Subscribes to the accepted topic and emits every received message
        callbackFlow<Any?> {
            // The scope is captured here because inside the anonymous callback objects below, this
            // refers to the callback object and not the producer scope.
            val chan = this
            // Only a qos whose intValue is 0 maps to QOS0; any other value maps to QOS1.
            client.mqttManager?.subscribeToTopic(
                topicStr,
                if (qos.intValue == 0) AWSIotMqttQos.QOS0 else AWSIotMqttQos.QOS1,
                object : AWSIotMqttSubscriptionStatusCallback {
                    // Subscription success needs no action; a failure is logged and ends the flow
                    // with its error.
                    override fun onSuccess() = Unit

                    override fun onFailure(error: Throwable?) {
                        CLLogger.log(
                            CLLogger.Domain(
                                CLLogger.ModuleName.DKTIoT,
                                CLLogger.DomainName.ENROLLMENT
                            ),
                            message = "failed to subscribe to topic $topicStr",
                            extra = error?.message
                        )
                        // Closing with a non-null error makes first rethrow it. Closing with null
                        // ends the flow normally with no element, and first then throws
                        // NoSuchElementException.
                        chan.close(error)
                    }

                },
                object : AWSIotMqttNewMessageCallback {
                    override fun onMessageArrived(receivedTopic: String?, bs: ByteArray?) {
                        CLLogger.log(
                            CLLogger.Domain(
                                CLLogger.ModuleName.DKTIoT,
                                CLLogger.DomainName.MQTT
                            ),
                            message = "MQTT message received on $topicStr with QoS $qos",
                            extra = String(bs!!)
                        )

                        try {
                            // If the JSON cannot be decoded, the exception is sent as a value
                            // wrapping the raw payload, so the consumer receives the failure as a
                            // message and the flow itself stays open.
                            val jobMessage = Gson().fromJson(
                                String(bs),
                                JobUpdateParser::class.java
                            )
                            // trySend is used because this callback cannot suspend. Its result is
                            // ignored.
                            chan.trySend(jobMessage)
                        } catch (e: Exception) {
                            chan.trySend(UnexpectedResponseException(e.message, String(bs)))
                        }

                    }
                })

            // Keeps the flow active until first cancels it or the flow is closed, and unsubscribes
            // from the accepted topic at either point.
            chan.awaitClose { client.mqttManager?.unsubscribeTopic(topicStr) }
        }.first {
            // Forwards the first message to the caller's channel, then closes it
            channel.trySend(it)
            channel.channel.close()
            // Returning true accepts the first element, so exactly one message reaches the
            // caller's channel.
            true
        }
    }
}
