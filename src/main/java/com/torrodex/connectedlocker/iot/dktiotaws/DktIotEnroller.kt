package com.torrodex.connectedlocker.iot.dktiotaws

import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentErrorHandler
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentStatusLogger
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentSuccessHandler
import com.torrodex.coach.sportstrackingdata.enrollment.SubStepCollector
import com.torrodex.coach.sportstrackingdata.iot.DktIoTError
import com.torrodex.coach.sportstrackingdata.iot.PublishingTopicError
import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.device.DeviceEventSaved
import com.torrodex.coach.sportstrackingdata.events.DeviceEvent
import com.torrodex.coach.sportstrackingdata.events.RegisterThingRequest
import com.torrodex.coach.sportstrackingdata.iot2.CreateEcdsaFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.provisioning.EnrollmentStep
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EcdsaCsrEnrollmentCoroutine
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.DktIotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * Enrolls one device and also serves as the StatusCallback for publishing, where failures are only
 * logged.
 */
class DktIotEnroller(
    iotConfiguration: AwsIotConfiguration,
    private val deviceConfiguration: DeviceConfiguration,
) : StatusCallback {

    /**
     * Built once per enroller and reused by every enroll call on it.
     */
    internal val enrollmentService = EnrollmentService(deviceConfiguration, iotConfiguration)

    /** The configuration of the device this enroller enrolls. */
    internal val instance: DeviceConfiguration get() = deviceConfiguration

    internal fun logEnrollProcess(obj: Any? = null, message: String) {
        CLLogger.log(Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT), message = "Enroll process: $message", obj = obj)
    }

    internal fun logEnrollment(message: String) = logEnrollProcess(message = message)

    /**
     * Publishing callbacks log the failure and do nothing else; enrollment outcome goes through
     * the handlers passed to enroll.
     */
    override fun onUnexpectedResponse(jsonBadSyntaxException: UnexpectedResponseException) {
        CLLogger.log(
            Domain(ModuleName.DKTIoT, DomainName.PUBLISHING),
            message = "Fail to publish with unexpected error received",
            obj = jsonBadSyntaxException
        )
    }

    override fun onPublishingError(error: PublishingTopicError) {
        CLLogger.log(
            Domain(ModuleName.DKTIoT, DomainName.PUBLISHING),
            message = "Fail to publish with error received",
            obj = error
        )
    }

    override fun onIoTError(publishingError: DktIoTError) {
        CLLogger.log(
            Domain(ModuleName.DKTIoT, DomainName.PUBLISHING),
            message = "Fail to publish with internal error",
            obj = publishingError
        )
    }

    /**
     * Returns true only when the flow finishes within totalTimeoutMs without throwing; false
     * otherwise, after logging the throwable with its stack trace.
     */
    internal suspend fun enroll(
        macAddress: String,
        serialNumber: String,
        onStatus: EnrollmentStatusLogger,
        onError: EnrollmentErrorHandler,
        onSuccess: EnrollmentSuccessHandler,
        totalTimeoutMs: Long,
        subStepCollector: SubStepCollector,
    ): Boolean {
        // runCatching also catches the TimeoutCancellationException thrown by withTimeout, and any
        // cancellation of the caller, turning both into false instead of rethrowing.
        return runCatching {
            // The timeout spans the whole flow, not each step; e.g. 30000 stops everything 30 s
            // after the start, whatever step is running.
            withTimeout(totalTimeoutMs) {
                EnrollmentFlow(
                    enroller = this@DktIotEnroller,
                    macAddress = macAddress,
                    onStatus = onStatus,
                    onError = onError,
                    subStepCollector = subStepCollector,
                    serialNumber = serialNumber,
                    onSuccess = onSuccess
                ).run()
            }
        }.onFailure { throwable ->
            CLLogger.log(
                Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
                message = "Enrollment failed with",
                obj = "${throwable}\n${throwable.stackTraceToString()}"
            )
        }.isSuccess
    }

    /**
     * The thing this enroller's device (its model and serial number) is already enrolled as for
     * the user of accessToken, with the id of its certificate, or null when there is none.
     */
    internal fun getEnrolledThing(accessToken: String): Flow<EnrolledDevice?> =
        DktIotRepository.fetchEnrolledDevice(
            accessToken,
            deviceConfiguration.productModelId,
            deviceConfiguration.productSerialNumber,
        )

    /**
     * The enrollment of the device macAddress as DeviceEnrollment runs it: the enroll above, with
     * the device named after the serial number of this enroller's configuration. Once the thing is
     * saved, it is reported to onSuccess as a RegisterThingRequest with the certificate id stored
     * for it for the user of accessToken. Returns false when the flow failed or nothing is stored.
     */
    internal suspend fun enroll(
        accessToken: String,
        macAddress: String,
        onStatus: (ProvisioningStep) -> Unit,
        onError: (ProvisioningError) -> Unit,
        onSuccess: (DeviceEvent) -> Unit,
        totalTimeoutMs: Long,
        onSubStep: suspend (EnrollmentStep) -> Unit,
    ): Boolean {
        var saved: DeviceEventSaved? = null
        val enrolled = enroll(
            macAddress = macAddress,
            serialNumber = deviceConfiguration.productSerialNumber,
            onStatus = EnrollmentStatusLogger { onStatus(it) },
            onError = EnrollmentErrorHandler { onError(it) },
            onSuccess = EnrollmentSuccessHandler { event -> if (event is DeviceEventSaved) saved = event },
            totalTimeoutMs = totalTimeoutMs,
            subStepCollector = SubStepCollector { onSubStep(it) },
        )
        if (saved == null) return enrolled
        val thing = getEnrolledThing(accessToken).first() ?: return false
        onSuccess(RegisterThingRequest(thing.thingName, thing.certificateId, null))
        return enrolled
    }

    /**
     * Asks the IoT platform for an ECDSA certificate from the CSR of the device enrolled as
     * thingName, over MQTT with the certificate certificateId. Emits the reply (certificate,
     * root CA, endpoint) once; errors go to onError.
     */
    internal fun requestCertificate(
        csr: String,
        thingName: String,
        certificateId: String,
        accessToken: String,
        onError: (ProvisioningError) -> Unit,
    ): Flow<CreateEcdsaFromCsrResponse> = channelFlow {
        EcdsaCsrEnrollmentCoroutine(enrollmentService, accessToken, thingName, csr, certificateId, onError).run(this)
    }

    /**
     * Drops what a previous enrollment of thingName left on the phone: its certificate
     * certificateId in the final keystore and its stored enrollment for the user of accessToken.
     */
    internal fun clearEnrollment(accessToken: String, certificateId: String, thingName: String) {
        with(enrollmentService.dktIoTService) {
            deleteCertificate(certificateId, finalKeystoreName, finalKeyAlias)
        }
        DktIotRepository.deleteEnrolledDevice(accessToken, thingName)
    }
}
