/*
 * Turns a message on the device's ECDSA accepted topic into a CreateEcdsaFromCsrResponse. The
 * response is filled in with the device configuration JSON, the IoT endpoint host and the thing
 * name. It is then sent once on the shared producer scope, and the channel is closed so the
 * collecting side completes.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import com.torrodex.coach.sportstrackingdata.iot2.CreateEcdsaFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.ThingParameters
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.google.gson.Gson

class EcdsaCertificateHandler(
    val enrollmentService: EnrollmentService,
    val deviceId: String,
    val enrollmentRequest: ThingParameters,
    val continuation: ProducerScope<*>
) : AWSIotMqttNewMessageCallback {
    override fun onMessageArrived(topic: String?, data: ByteArray?) {
        with(enrollmentService.topics) {
            // The `!!` in this log call throws on a null payload before anything is sent. It also
            // lets data be used as non-null on the lines below.
            CLLogger.log(
                domain = Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
                message = "Message received on ${ecdsaAcceptedTopic(deviceId)}",
                details = String(data!!, Charsets.UTF_8)
            )
            val response = Gson().fromJson(String(data, Charsets.UTF_8), CreateEcdsaFromCsrResponse::class.java)
            // deviceConfiguration is the Gson JSON of the ThingParameters this enrollment started
            // with, not a field from the server reply.
            response.deviceConfiguration = Gson().toJson(enrollmentRequest)
            response.iotEndpoint = enrollmentService.iotConfiguration.iotEndpointHost
            // thingName is set to the same deviceId that keys the topic names.
            response.thingName = deviceId
            (continuation as ProducerScope<Any?>).trySendBlocking(response)
            // trySendBlocking has already waited for the channel to accept the response, so
            // closing now does not drop it.
            continuation.channel.close()
        }
    }
}
