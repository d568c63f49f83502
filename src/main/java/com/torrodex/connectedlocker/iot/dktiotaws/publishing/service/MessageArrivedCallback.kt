package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import com.torrodex.coach.sportstrackingdata.iot.PublishingTopicError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.google.gson.Gson

/**
 * Message callback registered when listening on an MQTT error topic. Forwards the incoming message to the
 * [error channel][channel], expecting a JSON error payload.
 */
internal class MessageArrivedCallback(
    private val topic: String,
    private val qos: QualityOfService,
    private val channel: ProducerScope<Any>
) :
    AWSIotMqttNewMessageCallback {

    /**
     * Decodes the payload as a publishing error and sends it on [channel], or sends an
     * [UnexpectedResponseException] when the payload can't be decoded.
     */
    override fun onMessageArrived(receivedTopic: String?, data: ByteArray?) {
        // A null payload throws here, before the try block, so it never reaches the channel as an
        // UnexpectedResponseException.
        CLLogger.log(
            domain = Domain(
                moduleName = ModuleName.DKTIoT,
                domainName = DomainName.MQTT
            ),
            message = "MQTT message received on $topic with QoS $qos",
            details = String(data!!)
        )

        // Any decoding failure is turned into a channel element rather than thrown, so the
        // collector keeps running after a malformed payload.
        try {
            val message = Gson().fromJson(String(data), PublishingTopicError::class.java)
            channel.trySendBlocking(message)
        } catch (exception: Exception) {
            // The raw payload text travels with the exception so the callback can see what could
            // not be decoded.
            channel.trySendBlocking(UnexpectedResponseException(exception.message, String(data)))
        }
    }
}
