/*
 * Handles a message on the create-certificate rejected topic. It logs the message text, reports
 * API_ERROR through onError, and cancels the shared producer scope with that text as the cause.
 * This ends the enrollment flow without any result being sent.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.cancel
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import java.util.concurrent.CancellationException

class CertificateErrorHandler(
    val enrollmentService: EnrollmentService,
    val onError: (ProvisioningError) -> Unit,
    val continuation: ProducerScope<*>
) :
    AWSIotMqttNewMessageCallback {
    override fun onMessageArrived(topic: String?, data: ByteArray?) {
        // A null payload throws here, before anything is reported. The topic argument is not used;
        // the configured rejected topic is logged instead.
        val errorMessage = String(data!!, Charsets.UTF_8)
        CLLogger.log(
            domain = Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
            message = "Message received on ${enrollmentService.topics.createCertificateRejectedTopic}",
            details = errorMessage
        )
        onError(ProvisioningError.API_ERROR)
        val cancellationException =
            CancellationException("Create certificate API Error")
        // The rejection body becomes the message of the cause, so the server's error text can be
        // read from the cancellation.
        cancellationException.initCause(Exception(errorMessage))
        continuation.cancel(cancellationException)
    }
}
