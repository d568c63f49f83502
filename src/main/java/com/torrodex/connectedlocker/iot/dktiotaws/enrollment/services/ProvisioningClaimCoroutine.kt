/*
 * Requests an AWS IoT provisioning claim with temporary session credentials, stores the returned
 * certificate and private key, and emits the claim result to a flow collector. run first reports
 * the PROVISIONING step, builds an IoT client from the service's IoT configuration, requests a
 * claim for the configured template, persists the certificate, records its id on the shared
 * EnrollmentService, and only then emits. Any exception is mapped to a ProvisioningError, passed
 * to onError and rethrown, while cancellation is rethrown without calling onError.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.services.iot.model.CreateProvisioningClaimRequest
import com.amazonaws.services.iot.model.CreateProvisioningClaimResult
import com.amazonaws.services.iot.model.InternalFailureException
import com.amazonaws.services.iot.model.InvalidRequestException
import com.amazonaws.services.iot.model.ResourceNotFoundException
import com.amazonaws.services.iot.model.ServiceUnavailableException
import com.amazonaws.services.iot.model.ThrottlingException
import com.amazonaws.services.iot.model.UnauthorizedException
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class ProvisioningClaimCoroutine(
    /**
     * Callback function to notify the current provisioning state.
     *
     * @param step Current provisioning step.
     */
    private val onState : (step: ProvisioningStep ) -> Unit,
    /**
     * The service responsible for enrollment operations.
     */
    private val service: EnrollmentService,
    /**
     * Temporary AWS credentials.
     */
    private val credentials: BasicSessionCredentials,
    /**
     * Callback function to handle provisioning errors.
     *
     * @param error The error that occurred during provisioning.
     */
    private val onError: (error: ProvisioningError) -> Unit
) {
    suspend fun run(collector: FlowCollector<CreateProvisioningClaimResult>){
        // The step is reported before the try block, so observers see PROVISIONING even when
        // creating the client fails.
        onState(ProvisioningStep.PROVISIONING)

        try {
            // A new client is built on each run from the passed credentials, endpoint and region.
            val awsClient = service.thingRegistry.value.createIotClient(
                bsc = credentials,
                iotEndpointUrl = service.iotConfiguration.iotEndpointUrl,
                region = service.iotConfiguration.region,
            )

            val claimResult = awsClient.createProvisioningClaim(
                CreateProvisioningClaimRequest().apply {
                    templateName = service.iotConfiguration.templateName
                }
            )

            // The private key is parsed from the claim's key pair before storage, so a parse
            // failure is handled by the catch below like any other exception.
            service.dktIoTService.storeCertificate(
                certificateId = claimResult.certificateId,
                certificatePem = claimResult.certificatePem,
                privateKey = service.dktIoTService.parsePrivateKey(claimResult.keyPair.privateKey),
            )
            // Set only after storage succeeds. EcdsaCsrEnrollmentCoroutine reads this id to delete
            // the temporary certificate when its previous certificate id is null.
            service.certificateId = claimResult.certificateId
            // Emitted last, so a collector only receives a claim whose certificate is already
            // stored and recorded.
            collector.emit(claimResult)
        } catch (e: Exception) {
            // The specific IoT exceptions must stay above AmazonServiceException and
            // AmazonClientException, because they are subclasses. For example, a
            // ThrottlingException maps to AWS_PROVISIONING_THROTTLING, not
            // AWS_PROVISIONING_AMAZON_SERVICE.
            val mappedException = when (e) {
                is InvalidRequestException -> ProvisioningError.AWS_PROVISIONING_INVALID_REQUEST
                is ResourceNotFoundException -> ProvisioningError.AWS_PROVISIONING_RESOURCE_NOT_FOUND
                is ThrottlingException -> ProvisioningError.AWS_PROVISIONING_THROTTLING
                is ServiceUnavailableException -> ProvisioningError.AWS_PROVISIONING_SERVICE_UNAVAILABLE
                is InternalFailureException -> ProvisioningError.AWS_PROVISIONING_INTERNAL_FAILURE
                is UnauthorizedException -> ProvisioningError.AWS_PROVISIONING_UNAUTHORIZED
                is AmazonServiceException -> ProvisioningError.AWS_PROVISIONING_AMAZON_SERVICE
                is AmazonClientException -> ProvisioningError.AWS_PROVISIONING_AMAZON_CLIENT
                is CancellationException -> throw e
                else -> ProvisioningError.AWS_GENERAL
            }
            onError(mappedException)
            // Rethrown after onError, so the flow still ends with the original exception.
            throw e
        }
    }
}
