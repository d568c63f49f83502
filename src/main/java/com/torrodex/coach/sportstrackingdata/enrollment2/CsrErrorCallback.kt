/*
 * Treats any message on the topic it is subscribed to as a failed CSR call. It reports API_ERROR
 * to the handler, then cancels the producer scope with the payload text as the cause, so the flow
 * ends with that error. The topic argument is not read.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class CsrErrorCallback(
    val errorHandler: (ProvisioningError) -> Unit,
    val continuation: ProducerScope<*>
) : AWSIotMqttNewMessageCallback {
    override fun onMessageArrived(topic: String?, payload: ByteArray) {
        val data = String(payload)
        errorHandler(ProvisioningError.API_ERROR)
        continuation.cancel(CancellationException("Create ECDSA FROM CSR API Error").apply { initCause(Exception(data)) })
    }
}
