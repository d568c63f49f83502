/*
 * Turns a message on the create-certificate accepted topic into a
 * CreateCertificateFromCsrResponse. It adds the serial and private key from the local
 * CertificateRequest, sends the result once on the shared producer scope, and then closes the
 * channel so the collecting side completes.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import com.torrodex.coach.sportstrackingdata.csr.CertificateRequest
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrResponse
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.google.gson.Gson

class CertificateResponseHandler(
    val enrollmentService: EnrollmentService,
    val continuation: ProducerScope<*>,
    val certificateRequest: CertificateRequest
) : AWSIotMqttNewMessageCallback {
    override fun onMessageArrived(topic: String?, data: ByteArray?) {
        CLLogger.log(
            domain = Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
            message = "Create certificate : Message received on ${enrollmentService.topics.createCertificateAcceptedTopic}"
        )
        // A new Gson is built for each message. The payload must be UTF-8 JSON that maps to
        // CreateCertificateFromCsrResponse, and a null payload throws.
        val gson = Gson()
        val certificateResponse =
            gson.fromJson<CreateCertificateFromCsrResponse>(
                String(data!!, Charsets.UTF_8),
                CreateCertificateFromCsrResponse::class.java
            )
        // The serial and private key come from the same CertificateRequest object that produced
        // the CSR, not from the parsed reply.
        certificateResponse.certificateSerial = certificateRequest.certificateId
        certificateResponse.privateKey = certificateRequest.getPrivateKey()
        (continuation as ProducerScope<Any?>).trySendBlocking(certificateResponse)
        // The unchecked cast to ProducerScope<Any?> above is needed because a star-projected scope
        // cannot accept sends. trySendBlocking blocks this callback thread until the channel takes
        // the value. Closing only after that lets the collector finish after this one item.
        continuation.channel.close()
    }
}
