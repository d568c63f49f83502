/*
 * Runs two MQTT provisioning exchanges inside a channel producer. Each builds a manager with a
 * random client id, loads the keystore for the given certificate, hands control to a connection
 * callback and suspends until the producer closes. Failures become a ProvisioningError passed to
 * the caller's callback and are then rethrown. Cancellation is rethrown unreported, and the
 * manager is always disconnected on exit.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.torrodex.coach.sportstrackingdata.csr.CertificateRequest
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.enrollment2.CertificateConnectionListener
import com.torrodex.coach.sportstrackingdata.enrollment2.MqttConnectionCallback
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<*>.registerThing(
    onProgress: (progress: ProvisioningStep) -> Unit,
    enrollmentService: EnrollmentService,
    thingRequest: CreateCertificateFromCsrResponse,
    onError: (exception: ProvisioningError) -> Unit
) {
    // Reported before any connection work, so the caller sees this step even when loading the
    // keystore fails.
    onProgress(ProvisioningStep.FETCHING_DEVICE_INFO)

    val mqttManager = enrollmentService.enrollService.createMqttManager(
        enrollmentService.iotConfiguration,
        clientId = UUID.randomUUID().toString()
    )

    try {
        try {
            val keyStore = enrollmentService.keystoreManager().loadKeyStore(
                certificateId = thingRequest.certificateSerial,
            )

            // The callback gets this producer scope and the manager, and the awaitClose below
            // returns only once the producer is closed or cancelled.
            mqttManager.connect(keyStore, MqttConnectionCallback(onError, this, mqttManager, enrollmentService, thingRequest))
            // Keeps the connection open until the producer is closed
            awaitClose()
        } catch (exn: Exception) {
            // For example, a Gson parse error maps to UNEXPECTED_MQTT_JSON_FORMAT_EXCEPTION and an
            // IOException maps to AWS_GENERAL. A CancellationException is thrown from inside the
            // when, so onError is skipped.
            val errType = when (exn) {
                is com.google.gson.JsonSyntaxException -> ProvisioningError.UNEXPECTED_MQTT_JSON_FORMAT_EXCEPTION
                is CancellationException -> throw exn
                else -> ProvisioningError.AWS_GENERAL
            }

            onError(errType)
            throw exn
        }
    } finally {
        // Runs after success, error or cancellation alike, so the connection does not outlive this
        // call.
        mqttManager.disconnect()
    }
}

suspend fun ProducerScope<*>.createCertificate(
    enrollmentService: EnrollmentService,
    certificateRequest: CertificateRequest,
    onResult: (error: ProvisioningError) -> Unit
) {
    val mqttManager = enrollmentService.enrollService.createMqttManager(
        enrollmentService.iotConfiguration,
        clientId = UUID.randomUUID().toString()
    )

    try {
        try {
            val keyStore = enrollmentService.keystoreManager().loadKeyStore(
                certificateId = certificateRequest.certificateId,
            )

            // Same flow as registerThing but with no progress report, and onResult receives both
            // the listener and the failure path.
            mqttManager.connect(keyStore, CertificateConnectionListener(onResult, this, mqttManager, enrollmentService, certificateRequest))
            // Keeps the connection open until the producer is closed
            awaitClose()
        } catch (exn: Exception) {
            val errType = when (exn) {
                is com.google.gson.JsonSyntaxException -> ProvisioningError.UNEXPECTED_MQTT_JSON_FORMAT_EXCEPTION
                is CancellationException -> throw exn
                else -> ProvisioningError.AWS_GENERAL
            }

            onResult(errType)
            throw exn
        }
    } finally {
        mqttManager.disconnect()
    }

}
