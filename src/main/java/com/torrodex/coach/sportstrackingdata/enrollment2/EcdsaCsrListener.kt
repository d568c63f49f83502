/*
 * Starts ECDSA certificate creation once the MQTT client connects. It subscribes
 * EcdsaCertificateHandler to the device's accepted topic and CsrErrorCallback to its rejected
 * topic, passing no subscription status callback for either. It then publishes a JSON
 * EcdsaCertificateRequest on the device's request topic. All three topics are keyed by deviceId,
 * and both handlers share this listener's producer scope.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.cancel
import com.torrodex.coach.sportstrackingdata.csr.EcdsaCertificateRequest
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ThingParameters
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.google.gson.GsonBuilder
import java.util.concurrent.CancellationException

class EcdsaCsrListener(
    val onError: (ProvisioningError) -> Unit,
    val continuation: ProducerScope<*>,
    val mqttManager: AWSIotMqttManager,
    val enrollmentService: EnrollmentService,
    val deviceId: String,
    val serialNumber: String?,
    val enrollmentRequest: ThingParameters
) : AWSIotMqttClientStatusCallback {

    /**
     * Unlike the certificate flow, a connection error is not logged here. onError gets
     * MQTT_CONNECTION_ERROR, the scope is cancelled with the throwable as the cause, and the
     * status switch below still runs.
     */
    override fun onStatusChanged(status: AWSIotMqttClientStatus?, throwable: Throwable?) {
        if (throwable != null) {
            onError(ProvisioningError.MQTT_CONNECTION_ERROR)
            val cancellationException =
                CancellationException("Create ECDSA from CSR MQTT connection Error")
            cancellationException.initCause(throwable)
            continuation.cancel(cancellationException)
        }
        when (status) {
            // Only Connected acts, and each Connected status subscribes and publishes again. Other
            // statuses are ignored.
            AWSIotMqttClientStatus.Connected -> {
                with(enrollmentService.topics) {
                    val acceptedTopic: String = ecdsaAcceptedTopic(deviceId)
                    val qos = AWSIotMqttQos.QOS1
                    val ecdsaCertificateHandler =
                        EcdsaCertificateHandler(enrollmentService, deviceId, enrollmentRequest, continuation)
                    mqttManager
                        .subscribeToTopic(
                            acceptedTopic,
                            qos,
                            null,
                            ecdsaCertificateHandler
                        )

                    // The rejected and request topics are built from ecdsaTopicPrefix and
                    // deviceId. For example, prefix "p" and device "d1" give "p/d1/rejected" and
                    // "p/d1/request".
                    mqttManager.subscribeToTopic(
                        ecdsaTopicPrefix + "/" + deviceId + "/rejected",
                        qos,
                        null,
                        CsrErrorCallback(onError, continuation)
                    )
                    // With a null serialNumber no request is published, and only the two
                    // subscriptions are made. A non-null serialNumber builds the request from it
                    // and deviceId.
                    serialNumber?.let {
                        val csrRequest =
                            EcdsaCertificateRequest(serialNumber, deviceId)

                        // HTML escaping is off so characters such as '=' are written literally in
                        // the JSON.
                        val gson = GsonBuilder().disableHtmlEscaping().create()
                        val message = gson.toJson(csrRequest)
                        mqttManager.publishString(
                            message,
                            ecdsaTopicPrefix + "/" + deviceId + "/request",
                            qos
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
