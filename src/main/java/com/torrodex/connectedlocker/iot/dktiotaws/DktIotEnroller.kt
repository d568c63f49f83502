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
}
