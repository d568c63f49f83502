package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.services.iot.model.CreateProvisioningClaimResult
import com.auth0.android.jwt.DecodeException
import com.torrodex.coach.sportstrackingdata.consent.NoUserConsentException
import com.torrodex.coach.sportstrackingdata.csr.CertificateRequest
import com.torrodex.coach.sportstrackingdata.csr.CsrSignatureException
import com.torrodex.coach.sportstrackingdata.device.DeviceEventSaved
import com.torrodex.coach.sportstrackingdata.device.EnrollmentEvent
import com.torrodex.coach.sportstrackingdata.enrollment2.CertificateManagerProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.DeviceStoreProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.RequestContextHolder
import com.torrodex.coach.sportstrackingdata.enrollment2.RequestContextProvider
import com.torrodex.coach.sportstrackingdata.enrollment2.ThingRegistrationService
import com.torrodex.coach.sportstrackingdata.enrollment2.ThingRegistrationServiceProvider
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.CsrConfiguration
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.iot2.RegisterThingResponse
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.iotkeystore.CsrGenerator
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.iotkeystore.KeystoreManager
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.result.EnrollmentResult
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.UserConsentRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Enrolls one device on AWS IoT by fleet provisioning, one flow per step (see EnrollmentFlow):
 * user consent, temporary credentials from the user's JWT, provisioning claim, CSR, certificate
 * from the CSR, thing registration, storage of the enrollment and a connection test with the
 * permanent certificate. It also holds what the MQTT callbacks of those steps share: the topics,
 * the keystores and the AWS client factories, resolved from the SDK container on first use.
 */
class EnrollmentService(
    val deviceConfiguration: DeviceConfiguration,
    val iotConfiguration: AwsIotConfiguration,
) : DefaultContainerProvider() {

    /**
     * Resolved on first access, not at construction, so the SDK container only has to be ready
     * when a step first needs it. SYNCHRONIZED makes callbacks on different threads share one
     * instance.
     */
    val registerThingClient: Lazy<ThingRegistrationService> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThingRegistrationServiceProvider(this).invoke() }
    val claimProvisioner: Lazy<JwtSubjectReader> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceStoreProvider(this).invoke() }
    val provisioningService: Lazy<RequestContextHolder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RequestContextProvider(this).invoke() }
    /**
     * This is a delegated lazy: the first read, including one through keystoreManager() or
     * PermanentCertificateStore, builds the keystore manager.
     */
    val dktIoTService: KeystoreManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CertificateManagerProvider(this).invoke() }

    /** MQTT managers come from the registration service. */
    val enrollService: ThingRegistrationService get() = registerThingClient.value

    /** The IoT control-plane client (provisioning claim) comes from the same service. */
    val thingRegistry: Lazy<ThingRegistrationService> get() = registerThingClient

    /** The keystores: the claim certificate goes to the temporary one (see ProvisioningClaimCoroutine). */
    fun keystoreManager(): KeystoreManager = dktIoTService

    /** Stores the thing's permanent certificate, once registered, in the final keystore. */
    val keystoreManager: PermanentCertificateStore = PermanentCertificateStore()

    /** Id of the provisioning-claim certificate, in the temporary keystore until the test connection. */
    var certificateId: String? = null

    /**
     * The template name is read once, when the service is built.
     */
    val topics: Topics = Topics(iotConfiguration.templateName)
    val thingCredentials: ThingCredentials = ThingCredentials(iotConfiguration.templateName)
    val configStore: ConfigStore = ConfigStore()

    inner class PermanentCertificateStore {
        // Goes through dktIoTService, so this may be the call that creates the keystore manager.
        // privateKey is passed on even when it is null.
        fun storeCertificate(certificateId: String, certificatePem: String, privateKey: java.security.PrivateKey?) =
            dktIoTService.storeFinalCertificate(certificateId, certificatePem, privateKey)
    }

    /** AWS IoT CreateCertificateFromCsr topics. */
    class Topics(templateName: String) {
        /**
         * The backslash keeps "$aws" literal instead of starting a string template; AWS reserved
         * topics begin with "$aws".
         */
        val createCertificateTopic = "\$aws/certificates/create-from-csr/json"
        /**
         * Gives "$aws/certificates/create-from-csr/json/accepted"; the rejected topic ends in
         * "/rejected" the same way.
         */
        val createCertificateAcceptedTopic = "$createCertificateTopic/accepted"
        val createCertificateRejectedTopic = "$createCertificateTopic/rejected"
        /** Where the created certificate arrives. */
        val progressTopic get() = createCertificateAcceptedTopic
        /** Where a refused CSR is reported. */
        val labelTopic get() = createCertificateRejectedTopic
        /** Where the thing is registered (RegisterThing of the provisioning template). */
        val registrationTopic = "\$aws/provisioning-templates/$templateName/provision/json"

        /** ECDSA certificates from a device CSR: <prefix>/<thing>/request, /accepted and /rejected. */
        val ecdsaTopicPrefix = "ecdsa/create-from-csr"
        /**
         * Device id "d1" gives "ecdsa/create-from-csr/d1/accepted".
         */
        fun ecdsaAcceptedTopic(deviceId: String) = "$ecdsaTopicPrefix/$deviceId/accepted"
    }

    /** AWS IoT RegisterThing topics of the provisioning template. */
    class ThingCredentials(templateName: String) {
        /**
         * This is the same string as Topics.registrationTopic, so the two must change together.
         * Template "t" gives "$aws/provisioning-templates/t/provision/json/accepted" for
         * acceptedTopic.
         */
        val requestTopic = "\$aws/provisioning-templates/$templateName/provision/json"
        val acceptedTopic = "$requestTopic/accepted"
        val rejectedTopic = "$requestTopic/rejected"
    }

    inner class ConfigStore {
        /** The user id (JWT subject) cached by the credentials step. */
        val userId: String get() = iotConfiguration.identifier
    }

    /** The signed-in user's token, as handed to the IoT layer by AccessTokenStore. */
    private val userToken: String get() = DeviceRegistry.currentToken()

    /** Emits true once the signed-in user has given consent; fails with NoUserConsentException otherwise. */
    internal fun checkConsent(
        thingName: String,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<Boolean> = flow {
        // Reported before the lookup, so the step shows even when the lookup fails.
        onStatus(ProvisioningStep.CHECKING_USER_CONSENT)
        try {
            // first() takes the current consent and stops collecting. An empty flow throws
            // NoSuchElementException, which is reported as AWS_GENERAL.
            val consent = UserConsentRepository.getUserConsent(userToken).first()
            // A null consent flag counts as no consent.
            if (consent.hasUserConsent != true) throw NoUserConsentException()
            emit(true)
        } catch (e: Exception) {
            // Cancellation passes through unreported, so stopping the enrollment is not shown as
            // an error.
            if (e is CancellationException) throw e
            onError(
                when (e) {
                    is DecodeException -> ProvisioningError.NO_SUBJECT_IN_USER_JWT
                    is ContainerNotInitializedException -> ProvisioningError.SDK_NOT_CONFIGURED
                    is NoUserConsentException -> ProvisioningError.NO_USER_CONSENT
                    else -> ProvisioningError.AWS_GENERAL
                }
            )
            // Rethrown after onError, so collecting this flow fails instead of completing empty.
            throw e
        }
    }

    /** Temporary AWS credentials for the user's JWT (STS AssumeRoleWithWebIdentity). */
    internal fun createCredentials(
        thingName: String,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<BasicSessionCredentials> = CredentialsSetupFlow(onStatus, this, userToken, onError)

    /** A provisioning claim (temporary certificate), stored in the temporary keystore. */
    internal fun createProvisioningClaim(
        credentials: BasicSessionCredentials,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<CreateProvisioningClaimResult> = flow {
        // Inside flow {}, plain this is the FlowCollector. That collector is passed to run, and
        // the service is reached through the labelled this.
        ProvisioningClaimCoroutine(onStatus, this@EnrollmentService, credentials, onError).run(this)
    }

    /** A new key pair and its CSR, to be sent under the claim certificate. */
    internal fun createCsr(
        claim: CreateProvisioningClaimResult,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<CertificateRequest> = flow {
        onStatus(ProvisioningStep.SECURING)
        // The specific catches must stay above the catch of Exception, which would otherwise
        // report both as AWS_GENERAL. Every branch rethrows, so the flow fails with the original
        // exception.
        val request = try {
            CsrGenerator.createCertificateRequest(CsrConfiguration())
        } catch (e: IllegalStateException) {
            onError(ProvisioningError.CSR_UNABLE_TO_CREATE_REQUEST)
            throw e
        } catch (e: CsrSignatureException) {
            onError(ProvisioningError.CSR_SIGNATURE_NOT_VALID)
            throw e
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            onError(ProvisioningError.AWS_GENERAL)
            throw e
        }
        // Ties the CSR to the claim certificate it is sent under.
        request.certificateId = claim.certificateId
        emit(request)
    }

    /** The thing's certificate, created by AWS IoT from the CSR over MQTT. */
    internal fun createCertificateFromCsr(
        request: CertificateRequest,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<CreateCertificateFromCsrResponse> = channelFlow {
        // channelFlow lets createCertificate send from other coroutines, which flow {} forbids.
        // The flow completes once the block and its child coroutines finish, so the answer has to
        // be sent before then.
        onStatus(ProvisioningStep.PROVISIONING)
        createCertificate(this@EnrollmentService, request, onError)
    }

    /** Registers the thing with the provisioning template; stores its permanent certificate. */
    internal fun registerThing(
        certificate: CreateCertificateFromCsrResponse,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<RegisterThingResponse> = channelFlow {
        // Calls the four-argument registerThing, not this method, so it does not recurse.
        registerThing(onStatus, this@EnrollmentService, certificate, onError)
    }

    /** Saves the enrolled device (thing name, certificate id) for the user, keyed by the device's address. */
    internal fun storeCertificate(
        thingName: String,
        deviceName: String,
        thing: RegisterThingResponse,
        certificate: CreateCertificateFromCsrResponse,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<Boolean> = flow {
        SaveEnrollmentCoroutine(onStatus, thingName, thing, certificate, this@EnrollmentService, userToken, onError).run(this)
    }

    /** Connects once with the permanent certificate, drops the claim certificate, and reports the device saved. */
    internal fun saveDevice(
        thing: RegisterThingResponse,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
    ): Flow<EnrollmentEvent> = channelFlow<EnrollmentResult> {
        // Each EnrollmentResult sent becomes a DeviceEventSaved of its thing name; if nothing is
        // sent, there is no event.
        with(EnrollmentHelpers(onStatus, this@EnrollmentService, thing, onError)) { testConnection() }
    }.map { DeviceEventSaved(it.thingName) }
}
