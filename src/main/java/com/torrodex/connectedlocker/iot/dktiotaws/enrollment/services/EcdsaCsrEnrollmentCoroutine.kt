package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.cancel
import com.torrodex.coach.sportstrackingdata.enrollment2.EcdsaCsrListener
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.CreateEcdsaFromCsrResponse as RegisterThingResponse
import com.torrodex.coach.sportstrackingdata.iot2.ThingParameters
import com.google.gson.JsonSyntaxException
import java.util.concurrent.CancellationException

/**
 * AWS Specific implementation to register the device to AWS IoT Core by providing the CSR
 *
 * <p>
 * 1. Builds the {@link ThingParameters} object containing the device information and the generated certificateId of a previous step
 * 2. Creates an {@link AWSIotMqttManager} with the [IotConfiguration] info available in [EnrollmentService] and the client id
 * 3. Connects the {@link AWSIotMqttManager} to AWS and waits until the scope is closed, then disconnects it
 *
 * @param onError Callback function invoked when a provisioning error occurs
 * @param previousCertificateId The device CSR the certificate is requested for; null reports CSR_NOT_CONFIGURED
 */

internal class EcdsaCsrEnrollmentCoroutine(
    private val service: EnrollmentService,
    private val deviceId: String,
    private val clientId: String,
    private val previousCertificateId: String?,
    private val certificateId: String,
    private val onError: (ProvisioningError) -> Unit,
) {

    /**
     * The temporary claim certificate is deleted only if ProvisioningClaimCoroutine has already
     * stored its certificateId on the service; the final certificate is always deleted on this
     * path.
     */
    suspend fun run(scope: ProducerScope<RegisterThingResponse>) {
        val uniqueUserId = service.claimProvisioner.value.extractSubject(deviceId)
        val enrollmentRequest = ThingParameters().apply {
            productFamily = service.deviceConfiguration.productFamily
            productModelId = service.deviceConfiguration.productModelId
            productCommercialName = service.deviceConfiguration.productCommercialName
            productHardwareRevision = service.deviceConfiguration.productHardwareRevision
            productSerialNumber = service.deviceConfiguration.productSerialNumber
            this.uniqueUserId = uniqueUserId
            this.certificateId = this@EcdsaCsrEnrollmentCoroutine.certificateId
        }

        val mqttManager = service.registerThingClient.value.createMqttManager(service.iotConfiguration, clientId)

        try {

            // With no previous certificate, both certificates are removed before
            // CSR_NOT_CONFIGURED is reported and the scope is cancelled.
            if (previousCertificateId == null) {
                service.certificateId?.let { certificateId ->
                    service.dktIoTService.deleteCertificate(
                        certificateId = certificateId,
                        keyStoreName = service.dktIoTService.temporaryKeystoreName,
                        keystorePassword = service.dktIoTService.temporaryKeyAlias
                    )
                }
                service.dktIoTService.deleteCertificate(
                    certificateId = certificateId,
                    keyStoreName = service.dktIoTService.finalKeystoreName,
                    keystorePassword = service.dktIoTService.finalKeyAlias
                )
                onError(ProvisioningError.CSR_NOT_CONFIGURED)
                scope.cancel("Create ECDSA from CSR Error. CSR is null")
                return
            }

            val keyStore = service.dktIoTService.getKeyStore(certificateId)

            // The listener gets the scope, the manager and the request, so responses arrive
            // through the listener rather than as a return value from connect.
            mqttManager.connect(
                keyStore, EcdsaCsrListener(
                    onError = onError,
                    continuation = scope,
                    mqttManager = mqttManager,
                    enrollmentService = service,
                    deviceId = clientId,
                    serialNumber = previousCertificateId,
                    enrollmentRequest = enrollmentRequest
                )
            )

            // Suspends until the producer scope is closed, which keeps the MQTT session open while
            // the listener works.
            scope.awaitClose()
        } catch (e: Exception) {
            // Cancellation is rethrown before onError, so it is never reported as a provisioning
            // error. All other exceptions are mapped, reported, then rethrown unchanged.
            val mappedException = when (e) {
                is JsonSyntaxException -> ProvisioningError.UNEXPECTED_MQTT_JSON_FORMAT_EXCEPTION
                is CancellationException -> throw e
                else -> ProvisioningError.AWS_GENERAL
            }
            onError(mappedException)
            throw e
        } finally {
            // Placed in finally so it runs on success, on failure and on cancellation alike.
            mqttManager.disconnect()
        }
    }
}
