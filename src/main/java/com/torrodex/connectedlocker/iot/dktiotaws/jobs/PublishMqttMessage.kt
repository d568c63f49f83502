/*
 * Publishes an MQTT message on a topic and passes the replies to a producer scope's channel. It
 * logs the publish and checks the client's first connection state. It then launches two child
 * coroutines, one through subscribeAndAwait and one listening on the "/rejected" subtopic. Only
 * after both launches does it publish. The producer stays open until the first rejected reply has
 * been forwarded and the channel closed.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.cancel
import com.torrodex.coach.sportstrackingdata.exceptions.EmptyResponseException
import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import com.torrodex.coach.sportstrackingdata.ota.UpdateRejectedResponse
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService as DeliveryMode
import com.torrodex.coach.sportstrackingdata.iot4.isConnected
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.google.gson.Gson

suspend fun ProducerScope<Any>.publishMqttMessage(topic: String, message: String, mqttClient: IotMqttClient): Unit =
    with(mqttClient) {
        CLLogger.log(
            domain = CLLogger.Domain(
                CLLogger.ModuleName.DKTIoT,
                CLLogger.DomainName.MQTT
            ), message = "Publish MQTT message on topic $topic", data = message
        )
        // Only the first connection state is checked; a known disconnected state cancels the scope
        connectionState.first { connectionStatus ->
            if (connectionStatus?.isConnected() == false) {
                // A null status does not cancel, because null?.isConnected() == false evaluates to
                // false. Cancelling uses EmptyResponseException as the cause.
                cancel("Mqtt disconnected", EmptyResponseException())
            }
            // Returning true makes first accept whatever value connectionState emits first, so the
            // call suspends only until one state exists.
            true
        }
        launch {
            // Runs as a child of the producer scope, concurrently with the code below.
            subscribeAndAwait(mqttClient, topic)
        }
        // Forwards the first answer on the rejected topic and then closes the channel
        launch {
            callbackFlow<Any> {
                // The QoS follows DeliveryMode.AT_LEAST_ONCE.intValue: 0 selects QOS0 and any
                // other value selects QOS1.
                mqttManager?.subscribeToTopic(
                    "$topic/rejected",
                    if (DeliveryMode.AT_LEAST_ONCE.intValue == 0) AWSIotMqttQos.QOS0 else AWSIotMqttQos.QOS1,
                    object : AWSIotMqttSubscriptionStatusCallback {
                        // A failed subscription is only logged, so no value reaches the flow.
                        override fun onFailure(error: Throwable?) {
                            CLLogger.log(
                                domain = CLLogger.Domain(
                                    CLLogger.ModuleName.DKTIoT,
                                    CLLogger.DomainName.ENROLLMENT
                                ),
                                message = "failed to subscribe to topic $topic/rejected",
                                data = error?.message
                            )
                        }

                        override fun onSuccess() {}
                    },
                    object : AWSIotMqttNewMessageCallback {
                        // The payload is force-unwrapped, so a null payload throws here, before
                        // the try.
                        override fun onMessageArrived(receivedTopic: String?, messageBytes: ByteArray?) {
                            CLLogger.log(
                                domain = CLLogger.Domain(
                                    CLLogger.ModuleName.DKTIoT,
                                    CLLogger.DomainName.MQTT
                                ),
                                message = "MQTT message received on $topic/rejected with QoS ${DeliveryMode.AT_LEAST_ONCE}",
                                data = String(messageBytes!!)
                            )
                            try {
                                // A parse failure is not thrown. Instead the exception object is
                                // sent as an ordinary element, so consumers must check its type.
                                trySendBlocking(Gson().fromJson(String(messageBytes), UpdateRejectedResponse::class.java))
                            } catch (e: Exception) {
                                trySendBlocking(UnexpectedResponseException(e.message, String(messageBytes)))
                            }
                        }
                    }
                )
                awaitClose()
            }.first {
                // Here send and channel target the outer producer. Closing it lets the awaitClose
                // below return, and returning true completes first, which cancels the
                // callbackFlow.
                send(it)
                channel.close()
                true
            }
        }
        // Publishing always uses QOS1, independent of the subscription QoS.
        mqttManager?.publishString(message, topic, AWSIotMqttQos.QOS1)
        awaitClose()
    }
