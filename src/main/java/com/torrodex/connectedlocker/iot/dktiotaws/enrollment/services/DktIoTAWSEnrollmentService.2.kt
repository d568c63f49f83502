/*
 * Runs device enrollment with AWS IoT as a set of cold flows, one per provisioning step, each of
 * which reports its ProvisioningStep through onStatus when collected, runs one call on a lazily
 * built collaborator and emits that call's result. The steps chain through their types:
 * createProvisioningClaim yields the CertificateSigningRequest that createCertificate takes, a
 * CreateCertificateFromCsrResponse feeds registerThing, and a RegisterThingResponse feeds
 * attachThing and, with the certificate response, provisionThing. Failures are mapped to a
 * ProvisioningError and passed to onError, and most steps then rethrow so the caller's chain
 * stops. The only mutable state is certificateId, which registerThing records for later readers.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.services.iot.model.CreateProvisioningClaimResult
import com.auth0.android.jwt.DecodeException
import com.torrodex.coach.sportstrackingdata.consent.NoUserConsentException
import com.torrodex.coach.sportstrackingdata.csr.CertificateSigningRequest
import com.torrodex.coach.sportstrackingdata.csr.CsrSignatureException
import com.torrodex.coach.sportstrackingdata.enrollment.CsrErrorHandler
import com.torrodex.coach.sportstrackingdata.enrollment2.CertificateManagerProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.ConfigStoreProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.DeviceStoreProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.EnrollmentApi
import com.torrodex.coach.sportstrackingdata.enrollment2.RequestContextProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.ServiceLocatorR
import com.torrodex.coach.sportstrackingdata.enrollment2.ServiceLocatorS
import com.torrodex.coach.sportstrackingdata.enrollment2.ThingCredentials
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.CsrConfiguration
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.iot2.RegisterThingResponse
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.iotkeystore.CsrGenerator
import com.torrodex.coach.sportstrackingdata.iotkeystore.KeystoreManager
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.UserConsentRepository as ConsentRepository
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/**
 * Passes itself as the container to each lazy provider below; deviceConfiguration supplies the
 * deviceId used by registerThing, fetchThing and attachThing.
 */
internal open class DktIoTAWSEnrollmentService(
    val deviceConfiguration: DeviceConfiguration,
    val iotConfiguration: AwsIotConfiguration,
) : DefaultContainerProvider(), EnrollmentApi {

    final override fun registerThing(
        dktIotCreateCertificateFromCsrResponse: CreateCertificateFromCsrResponse,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ) = flow {
        // Reported on each collection before any remote work, so the caller sees the step even if
        // registration then fails.
        onStatus(ProvisioningStep.REGISTERING_THING)
        try {

            val clientId = deviceConfiguration.deviceId
            // The PEM is registered under the device id before the certificate id is checked, so a
            // response with a missing id still triggers this call.
            val thingResult = thingRegistry
                .registerThingWithCertificate(clientId, dktIotCreateCertificateFromCsrResponse.certificatePem)
            val certId = dktIotCreateCertificateFromCsrResponse.certificateId
            // Null or empty id: the error is reported and the flow completes without emitting and
            // without setting certificateId, so no exception reaches the collector.
            if (certId.isNullOrEmpty()) {
                onError(ProvisioningError.AWS_GENERAL)
                return@flow
            }
            // The only write to the property, made only after registration returned and the id is
            // usable.
            this@DktIoTAWSEnrollmentService.certificateId = certId
            emit(thingResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(ProvisioningError.AWS_GENERAL)
            throw e
        }
    }

    final override fun getCertificate(
        sessionCredentials: BasicSessionCredentials, onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ) = flow {
        onStatus(ProvisioningStep.GETTING_CERTIFICATE)

        // The session credentials are split into key id, secret and token. The catch reports
        // AWS_GENERAL but does not rethrow, so on failure this flow completes normally with
        // nothing emitted.
        iotClient.getCertificate(
            sessionCredentials.awsAccessKeyId,
            sessionCredentials.awsSecretKey,
            sessionCredentials.sessionToken
        )
            .catch { onError(ProvisioningError.AWS_GENERAL) }
            .collect { emit(it) }
    }

    final override fun createProvisioningClaim(
        provisioningClaimResult: CreateProvisioningClaimResult,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ) = flow {
        onStatus(ProvisioningStep.SECURING)
        try {

            val csrGenerator = certificateProvider
            // Builds a new CSR from the shared configuration, then copies the claim's
            // certificateId onto it so the request carries the id of the claim it was made for.
            val certificateSigningRequest = csrGenerator.createCertificateRequest(dktIoTCsrConfiguration)
            certificateSigningRequest.certificateId = provisioningClaimResult.certificateId
            emit(certificateSigningRequest)
        } catch (e: IllegalStateException) {
            // Request-building failures and invalid signatures get their own error codes; other
            // exceptions fall to AWS_GENERAL, and each reporting branch rethrows.
            onError(ProvisioningError.CSR_UNABLE_TO_CREATE_REQUEST)
            throw e
        } catch (e: CsrSignatureException) {
            onError(ProvisioningError.CSR_SIGNATURE_NOT_VALID)
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(ProvisioningError.AWS_GENERAL)
            throw e
        }
    }

    final override fun provisionThing(
        accessToken: String, macAddress: String, thing: RegisterThingResponse,
        certificate: CreateCertificateFromCsrResponse, onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ) = flow {
        onStatus(ProvisioningStep.SAVING_ENROLLMENT)

        val requestContextProvider = claimProvisioner
        // Combines the endpoint and ownership token of the registered thing with the id and PEM of
        // the created certificate. As in getCertificate, the catch reports without rethrowing, so
        // a failed save ends the flow empty.
        requestContextProvider.saveProvisioning(
            token = accessToken,
            macAddress = macAddress,
            iotEndpoint = thing.iotEndpoint,
            certificateId = certificate.certificateId,
            certificateOwnershipToken = thing.certificateOwnershipToken,
            certificatePem = certificate.certificatePem,
        )
            .catch { onError(ProvisioningError.AWS_GENERAL) }
            .collect { emit(it) }
    }

    final override fun createCertificate(
        certificateSigningRequest: CertificateSigningRequest,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ) = flow {
        try {
            val certificateRequest = certificateSigningRequest
            val iotProvider = iotClient
            // Only the csr text of the request is sent; whatever the keystore manager returns is
            // emitted unchanged.
            emit(iotProvider.createCsr(certificateRequest.csr))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(ProvisioningError.AWS_GENERAL)
            throw e
        }
    }

    final override fun fetchThing(
        accessToken: String,
        onStatus: (ProvisioningStep) -> Unit, onError: (ProvisioningError) -> Unit,
    ) = flow {
        onStatus(ProvisioningStep.SETTING_UP_THING)
        try {

            // Looks up the existing enrollment for this device with the caller's token; any
            // exception is reported as AWS_GENERAL and rethrown.
            val enrollment = provisioningService.getEnrollment(
                deviceId = deviceConfiguration.deviceId,
                awsAccessToken = accessToken,
            )
            emit(enrollment)
        } catch (e: Exception) {
            onError(ProvisioningError.AWS_GENERAL)
            throw e
        }
    }

    final override fun attachThing(
        registerThingResponse: RegisterThingResponse, onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ) =
        flow {
            onStatus(ProvisioningStep.LINKING_CERTIFICATE)
            // The client id is built from the device id and the thing's ownership token; nothing
            // here catches, so a failure reaches the collector without onError.
            emit(
                awsIotClient.generateClientId(
                    deviceConfiguration.deviceId,
                    registerThingResponse.certificateOwnershipToken
                )
            )
        }

    // Emits true once the user has given consent, otherwise reports the error and fails.
    fun checkUserConsent(
        accessToken: String,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ) = channelFlow<Boolean> {
        onStatus(ProvisioningStep.CHECKING_USER_CONSENT)

        try {
            ConsentRepository.instance.getUserConsent(accessToken)
                .collectLatest {
                    // Only an explicit true counts as consent. Example: hasUserConsent = null
                    // takes the else branch, closes the channel and throws NoUserConsentException,
                    // which the catch maps to NO_USER_CONSENT.
                    if (it.hasUserConsent == true) {
                        send(true)
                        // Closing after the first value lets awaitClose below return at once
                        // instead of waiting for the collector.
                        channel.close()
                    } else {
                        channel.close()
                        throw NoUserConsentException()
                    }
                }
        } catch (e: Exception) {
            // JWT decode failures, an uninitialised container and missing consent each get their
            // own code; cancellation is rethrown without reporting, and anything else becomes
            // AWS_GENERAL.
            val error = when (e) {
                is DecodeException -> ProvisioningError.NO_SUBJECT_IN_USER_JWT
                is ContainerNotInitializedException -> ProvisioningError.SDK_NOT_CONFIGURED
                is NoUserConsentException -> ProvisioningError.NO_USER_CONSENT
                else -> {
                    if (e is CancellationException) throw e
                    else ProvisioningError.AWS_GENERAL
                }
            }
            onError(error)
            channel.close()
            throw e
        }

        // Returns once the channel is closed. If getUserConsent completes without emitting,
        // nothing closes the channel and this suspends until the collector cancels.
        awaitClose()
    }

    fun deregisterThing(
        thingId: String?, thingName: String, certificateId: String,
        accessToken: String, onError: CsrErrorHandler,
    ) = flow {
        try {
            // The optional thingId, name, certificate id and token go to the registry; on failure
            // the CsrErrorHandler is called with AWS_GENERAL before the rethrow.
            emit(thingRegistry.deregisterThing(thingId, thingName, certificateId, accessToken))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(ProvisioningError.AWS_GENERAL)
            throw e
        }
    }

    /**
     * Null until registerThing succeeds with a non-empty certificate id; only this class can
     * change it.
     */
    var certificateId: String? = null
        private set

    /**
     * Returns the same lazily created KeystoreManager that getCertificate and createCertificate
     * use, creating it here if no flow has needed it yet.
     */
    internal fun getDktIoTService(): KeystoreManager = iotClient

    /**
     * One configuration shared by every CSR built in createProvisioningClaim.
     */
    private val dktIoTCsrConfiguration: CsrConfiguration = CsrConfiguration(0)

    private val registerThingClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorS(this))
    /**
     * Each collaborator is built once, on first use, from a provider given this container;
     * SYNCHRONIZED makes flows collected concurrently share one instance.
     */
    private val iotClient: KeystoreManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CertificateManagerProvider(this))
    private val certificateProvider: CsrGenerator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigStoreProvider(this))
    private val thingRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorR(this))
    private val claimProvisioner by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeviceStoreProvider(this))
    private val provisioningService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RequestContextProvider(this))
    /**
     * Created eagerly at construction from the endpoint host of iotConfiguration, unlike the lazy
     * fields above; attachThing uses it.
     */
    private val awsIotClient = ThingCredentials(iotConfiguration.endpointHost)

    internal companion object
}
