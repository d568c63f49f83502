/*
 * Completes registration when a reply arrives on the accepted topic. The payload is logged, parsed
 * into a RegisterThingResponse and tagged with the certificate id. The certificate PEM and private
 * key are then stored in the keystore, and the response is emitted before the channel is closed.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.RegisterThingResponse
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.channels.ProducerScope
import com.google.gson.Gson

class RegisterMessageCallback(
    val enrollmentService: EnrollmentService,
    val certificateInfo: CreateCertificateFromCsrResponse,
    val continuation: ProducerScope<*>
) : AWSIotMqttNewMessageCallback {
    override fun onMessageArrived(topic: String?, payload: ByteArray) {
        CLLogger.log(
            domain = Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
            message = "Message received on ${enrollmentService.thingCredentials.acceptedTopic}",
            data = String(payload)
        )
        val thingMessage = Gson().fromJson(String(payload), RegisterThingResponse::class.java)
        // Whoever receives the response can read the certificate id from the CSR step as
        // permanentCertificateId.
        thingMessage.permanentCertificateId = certificateInfo.certificateId
        enrollmentService.keystoreManager.storeCertificate(
            certificateInfo.certificateId,
            certificateInfo.certificatePem,
            certificateInfo.privateKey
        )
        (continuation as ProducerScope<Any?>).trySendBlocking(thingMessage)
        continuation.channel.close()
    }
}
