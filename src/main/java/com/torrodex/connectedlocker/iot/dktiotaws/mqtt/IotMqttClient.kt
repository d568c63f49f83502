/*
 * Holds one AWS IoT MQTT connection and publishes payloads over it. connect returns a callback
 * flow that watches connectionState. On a null state it builds a manager from the injected
 * registration service, opens it with a key store and the shared status callback, and stores it as
 * mqttManager; on Connected it emits true and closes. publish reads mqttManager and
 * connectionState, so connect has to run first, and with no manager nothing is sent. QoS 0
 * publishes inline, while QoS 1 publishes on an IO coroutine and reports through a
 * PublishCallback.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.mqtt

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.ThingRegistrationService
import com.torrodex.coach.sportstrackingdata.exceptions.EmptyResponseException
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.iotkeystore.KeystoreManager
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService as Qos
import com.torrodex.coach.sportstrackingdata.mqttcallbacks.PublishCallback
import com.torrodex.coach.sportstrackingdata.iot4.IotStatusCallback as StatusCallback
import com.torrodex.coach.sportstrackingdata.iot4.isConnected
import com.torrodex.coach.sportstrackingdata.hf.DktIoTPayload as Payload
import com.torrodex.connectedlocker.common.utils.CLLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Publish MQTT message to AWS IOT
 * @property mqttManager last client initialized for the connection
 */
class IotMqttClient : DefaultContainerProvider() {
    /**
     * Both dependencies are injected lazily through Koin and first resolved when connect sees a
     * null state.
     */
    val iotServiceLazy = inject<ThingRegistrationService>()
    val topicFactoryLazy = inject<KeystoreManager>()
    /**
     * Null means no attempt is in progress. This class itself only ever writes null to it; the
     * status callback, which is handed this client, is the other party that receives the instance.
     */
    val connectionState = MutableStateFlow<AWSIotMqttClientStatus?>(null)
    internal val statusCallback = StatusCallback(this)
    /**
     * Replaced on each new connection attempt, and publish always uses whichever manager is
     * current.
     */
    var mqttManager: AWSIotMqttManager? = null

    /** The manager of the current connection, as the subscribe and publish helpers name it. */
    val client: AWSIotMqttManager? get() = mqttManager

    /**
     * Connect to AWS's iot client
     * @param awsGenericIot configuration used to create the MQTT manager
     * @return [Flow] of a [Boolean], emitting true once the client is connected
     */
    fun connect(awsGenericIot: AwsIotConfiguration, certificateId: String, thingName: String): Flow<Boolean> {
        return callbackFlow {
            // A lost connection is reset to null so the collector below builds a fresh manager.
            // Other states are left alone, so Reconnecting, for example, starts no new attempt.
            if (connectionState.value == AWSIotMqttClientStatus.ConnectionLost) {
                connectionState.value = null
            }

            // Each new state cancels the handling of the previous one. A StateFlow never
            // completes, so this collection only ends when the flow's coroutine is cancelled.
            connectionState.collectLatest {
                when (it) {
                    null -> {
                        val manager = iotServiceLazy.value.createMqttManager(awsGenericIot, thingName)
                        val clientKeyStore = topicFactoryLazy.value.getKeyStore(certificateId)
                        manager.connect(clientKeyStore, statusCallback)
                        // Stored only after connect is called on it, so until then client still
                        // returns the previous manager or null.
                        mqttManager = manager
                    }

                    AWSIotMqttClientStatus.Connected -> {
                        // Emits true once, and closing the channel then ends the flow for its
                        // collector. A flow started while already Connected emits true at once and
                        // builds no manager.
                        trySendBlocking(true)
                        channel.close()
                    }

                    else -> Unit
                }
            }
            awaitClose()
        }
    }

    /**
     * Publish a message to the AWS Iot broker
     */
    fun publish(payload: Payload, topic: String?, qos: Qos?, successCallback: (Boolean) -> Unit) {
        CLLogger.d(
            CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.MQTT),
            message = "Publish MQTT message on topic $topic with QoS $qos",
            data = payload
        )
        // A missing topic or QoS reports false at once and sends nothing.
        if (topic == null || qos == null) {
            successCallback.invoke(false)
            return
        }

        // Only the two QoS values below publish; any other value returns without calling
        // successCallback.
        when (qos) {
            Qos.AT_MOST_ONCE -> {
                mqttManager?.let { manager ->
                    when (payload) {
                        is Payload.DataPayload -> manager.publishData(payload.value, topic, AWSIotMqttQos.QOS0)
                        is Payload.StringPayload -> manager.publishString(payload.value, topic, AWSIotMqttQos.QOS0)
                    }
                }

                // QoS 0 has no delivery acknowledgement, so success is reported as soon as the
                // publish call returns.
                successCallback.invoke(true)
            }

            Qos.AT_LEAST_ONCE -> {
                // A new IO scope per publish means the caller returns before sending and the
                // result arrives later through the callback.
                CoroutineScope(Dispatchers.IO).launch {
                    // Stops before publishing when the connection is no longer alive
                    connectionState.first {
                        // The predicate always returns true, so first reads the current state only
                        // once. A null state passes, while a non-null state for which isConnected
                        // is false reports false and cancels this coroutine.
                        if (it != null && !it.isConnected()) {
                            successCallback(false)
                            cancel("Mqtt disconnected", EmptyResponseException())
                        }
                        true
                    }
                    // Throws the cancellation raised above, so a disconnected client never reaches
                    // the publish below.
                    ensureActive()

                    // With QoS 1 the result comes through PublishCallback, built from
                    // successCallback and this coroutine scope. The trailing null is the user data
                    // argument of the SDK publish call.
                    mqttManager?.let { manager ->
                        when (payload) {
                            is Payload.DataPayload -> manager.publishData(
                                payload.value,
                                topic,
                                AWSIotMqttQos.QOS1,
                                PublishCallback(successCallback, this),
                                null
                            )
                            is Payload.StringPayload -> manager.publishString(
                                payload.value,
                                topic,
                                AWSIotMqttQos.QOS1,
                                PublishCallback(successCallback, this),
                                null
                            )
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
