/*
 * Treats any message on the register-thing rejected topic as a failure. It logs the raw payload,
 * reports API_ERROR to the error handler, and cancels the producer scope with the payload text as
 * the message of the cause.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class RegisterApiErrorCallback(
    val enrollmentService: EnrollmentService,
    val errorHandler: (ProvisioningError) -> Unit,
    val continuation: ProducerScope<*>
): AWSIotMqttNewMessageCallback {
    override fun onMessageArrived(topic: String?, payload: ByteArray) {
        val data = String(payload)
        // The log names the service's rejected topic; the topic argument is not read.
        CLLogger.log(
            domain = Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
            message = "Message received on ${enrollmentService.thingCredentials.rejectedTopic}",
            data = data
        )
        // The handler is called before the cancellation, so the error is reported even though the
        // scope stops right afterward.
        errorHandler(ProvisioningError.API_ERROR)
        continuation.cancel(CancellationException("Register thing API Error").apply { initCause(Exception(data)) })
    }
}
