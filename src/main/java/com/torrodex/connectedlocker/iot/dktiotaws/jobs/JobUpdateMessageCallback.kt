/*
 * Turns each MQTT message from the job subscription into a JobUpdateResponse parsed with Gson and
 * sends it to the producer channel. If parsing throws, an UnexpectedResponseException is sent on
 * the same channel instead, so the consumer gets either a parsed response or an error object.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import com.torrodex.coach.sportstrackingdata.ota.JobUpdateResponse
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService
import com.google.gson.Gson

/**
 * MQTT message callback for job response
 */
class JobUpdateMessageCallback(private val topic: String, private val qos: QualityOfService, private val channel: ProducerScope<Any?>) :
    AWSIotMqttNewMessageCallback {
    override fun onMessageArrived(receivedTopic: String?, bytes: ByteArray) {
        // The raw payload is logged on every arrival, before parsing, so a payload that fails to
        // parse still appears in the log.
        CLLogger.log(Domain(ModuleName.DKTIoT, DomainName.MQTT), message = "MQTT message received on $topic with QoS $qos", exceptionMessage = String(bytes))
        try {
            val message = Gson().fromJson(String(bytes), JobUpdateResponse::class.java)
            // trySendBlocking blocks this callback thread until the channel accepts the value, and
            // returns a failed result rather than throwing if the channel is closed.
            channel.trySendBlocking(message)

        } catch (ex: Exception) {
            // The unparsed payload is passed as stackTrace, so the consumer keeps the text that
            // failed to parse.
            val exception = UnexpectedResponseException(message = ex.message, stackTrace = String(bytes))
            channel.trySendBlocking(exception)
        }
    }
}
