/*
 * Runs certificate enrollment over an MQTT connection. When the client reports Connected, it
 * subscribes a CertificateResponseHandler to the accepted topic and a CertificateErrorHandler to
 * the rejected topic, then publishes a JSON CSR request to the create-certificate topic. This
 * callback and both handlers share one ProducerScope. The scope is either sent the parsed
 * certificate and closed, or cancelled on a connection error or a rejection. Both subscriptions
 * are requested before the request is published, so a reply on either topic has a handler waiting.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.cancel
import com.torrodex.coach.sportstrackingdata.csr.CertificateRequest
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrRequest
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iotkeystore.CsrGenerator
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.CreateCertificateSubscribeErrorLogger as CreateCertificateAcceptedListener
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.CreateCertificateSubscribeLabelErrorLogger as CreateCertificateRejectedListener
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.google.gson.GsonBuilder
import java.util.concurrent.CancellationException

class CertificateConnectionListener(
    val onError: (ProvisioningError) -> Unit,
    val continuation: ProducerScope<*>,
    val mqttManager: AWSIotMqttManager,
    val enrollmentService: EnrollmentService,
    val certificateRequest: CertificateRequest
) : AWSIotMqttClientStatusCallback {
    /**
     * The MQTT manager calls this on each status change. The throwable check does not return, so
     * the status switch below still runs for the same call.
     */
    override fun onStatusChanged(status: AWSIotMqttClientStatus?, throwable: Throwable?) {
        if (throwable != null) {
            CLLogger.log(
                Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
                message = "Failed to connect to MQTT",
                details = throwable
            )
            // The caller is told MQTT_CONNECTION_ERROR first. The producer scope is then cancelled
            // with the original throwable as the cause, so whoever collects it can see why.
            onError(ProvisioningError.MQTT_CONNECTION_ERROR)
            val cancellationException = CancellationException("Create MQTT connection Error")
            cancellationException.initCause(throwable)
            continuation.cancel(cancellationException)
        }
        when (status) {
            // Only Connected does any work, and each Connected status subscribes and publishes
            // again. Every other status is ignored.
            AWSIotMqttClientStatus.Connected -> {
                with(enrollmentService) {
                    val acceptedTopic: String = topics.createCertificateAcceptedTopic
                    val qos = AWSIotMqttQos.QOS1
                    // The aliased listener is passed as the subscription status callback. The
                    // response handler receives the messages that arrive on the accepted topic.
                    val acceptedListener = CreateCertificateAcceptedListener(enrollmentService)
                    val certificateResponseHandler =
                        CertificateResponseHandler(enrollmentService, continuation, certificateRequest)
                    mqttManager
                        .subscribeToTopic(
                            acceptedTopic,
                            qos,
                            acceptedListener,
                            certificateResponseHandler
                        )

                    // A message on the rejected topic goes to CertificateErrorHandler, which
                    // reports API_ERROR through the same onError and cancels the same scope.
                    mqttManager
                        .subscribeToTopic(
                            topics.createCertificateRejectedTopic,
                            qos,
                            CreateCertificateRejectedListener(enrollmentService),
                            CertificateErrorHandler(enrollmentService, onError, continuation)
                        )

                    val csrGenerator = CsrGenerator()
                    val csr = certificateRequest.createCsr()
                    // Line breaks are stripped from the CSR text before it goes into the JSON
                    // request, so "AB\nCD\n" becomes "ABCD".
                    val truncatedCsr = csr.replace("\n", "")
                    val csrRequest = CreateCertificateFromCsrRequest(truncatedCsr)

                    // With HTML escaping disabled, Gson writes characters such as the '=' of
                    // base64 padding literally instead of as Unicode escapes.
                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    val message = gson.toJson(csrRequest)
                    mqttManager.publishString(
                        message,
                        topics.createCertificateTopic,
                        qos
                    )
                    // The log records the exact JSON payload that was just published.
                    CLLogger.log(
                        Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
                        message = "Message published on ${topics.createCertificateTopic}",
                        details = message
                    )
                }
            }
            else -> {}
        }
    }
}
