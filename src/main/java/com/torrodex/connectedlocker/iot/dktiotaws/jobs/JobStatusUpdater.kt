/*
 * Publishes a new status for one IoT job over MQTT and hands the first broker reply to a listener.
 * The status is serialized to JSON with Gson and sent to the job's update topic. Inside a callback
 * flow, two child coroutines each listen on the accepted and rejected reply topics. Whichever
 * reply arrives first is forwarded into the outer channel, which is then closed. The outer flow's
 * `first` passes that payload to `onJobUpdateResponse`.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.coach.sportstrackingdata.iot4.isConnected
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice as ThingInfo
import com.torrodex.coach.sportstrackingdata.exceptions.EmptyResponseException
import com.torrodex.coach.sportstrackingdata.ota.PublishJobUpdate
import com.torrodex.coach.sportstrackingdata.ota.UpdateListener
import com.torrodex.coach.sportstrackingdata.ota.UpdateStatus
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService as QosLevel
import com.google.gson.Gson
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun OtaJob.jobStatusUpdater(
    thingInfo: ThingInfo,
    jobId: String,
    status: UpdateStatus,
    statusUpdateListener: UpdateListener,
): Boolean {
    val client = mqttClient.value
    // For thing name "locker1" and job "j7" this is "$aws/things/locker1/jobs/j7/update"; replies
    // are awaited on that string plus "/accepted" or "/rejected".
    val topic = "\$aws/things/${thingInfo.thingName}/jobs/${jobId}/update"
    val data = Gson().toJson(
        PublishJobUpdate(
            status,
        )
    )
    callbackFlow<String> {
        CLLogger.log(
            CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.MQTT),
            message = "Publish MQTT message on topic $topic",
            data = data,
        )
        // only the current connection state is checked before publishing
        client.connectionState.first {
            // A null state passes this check, and so does any connected state; only a known
            // disconnected state cancels the producer, with EmptyResponseException as the cause.
            if (it != null && !it.isConnected()) {
                cancel("Mqtt disconnected", EmptyResponseException())
            }
            true
        }
        // subscribe to publish accept and reject
        launch {
            val acceptedTopic = "$topic/accepted"
            val qos = QosLevel.AT_LEAST_ONCE
            callbackFlow<String> {
                // QoS0 is used only when the level's intValue is 0, otherwise QoS1; the
                // subscription success and failure callbacks do nothing.
                client.mqttManager?.subscribeToTopic(
                    acceptedTopic,
                    if (qos.intValue == 0) AWSIotMqttQos.QOS0 else AWSIotMqttQos.QOS1,
                    object : AWSIotMqttSubscriptionStatusCallback {
                        override fun onSuccess() = Unit
                        override fun onFailure(exception: Throwable?) = Unit
                    },
                    AWSIotMqttNewMessageCallback { _, payload -> trySend(String(payload)) },
                )
                // Keeps the inner subscription flow open until `first` receives one payload and
                // stops collecting.
                awaitClose()
            }.first {
                // forward the first answer and end the publish flow
                this@callbackFlow.trySendBlocking(it)
                this@callbackFlow.channel.close()
                true
            }
        }
        launch {
            val rejectedTopic = "$topic/rejected"
            val qos = QosLevel.AT_LEAST_ONCE
            callbackFlow<String> {
                client.mqttManager?.subscribeToTopic(
                    rejectedTopic,
                    if (qos.intValue == 0) AWSIotMqttQos.QOS0 else AWSIotMqttQos.QOS1,
                    object : AWSIotMqttSubscriptionStatusCallback {
                        override fun onSuccess() = Unit
                        override fun onFailure(exception: Throwable?) = Unit
                    },
                    AWSIotMqttNewMessageCallback { _, payload -> trySend(String(payload)) },
                )
                awaitClose()
            }.first {
                // forward the first answer and end the publish flow
                this@callbackFlow.trySendBlocking(it)
                this@callbackFlow.channel.close()
                true
            }
        }
        // Published with QoS1 after both reply listeners have been launched in this producer
        // scope.
        client.mqttManager?.publishString(data, topic, AWSIotMqttQos.QOS1)
        // Suspends until a reply listener closes the channel or the flow is cancelled.
        awaitClose()
    }.first {
        // Receives the raw reply text from whichever topic answered first; ending the outer flow
        // also cancels both launched listeners.
        statusUpdateListener.onJobUpdateResponse(it)
        true
    }
    // Returns true whether the reply came on the accepted topic or the rejected one.
    return true
}
