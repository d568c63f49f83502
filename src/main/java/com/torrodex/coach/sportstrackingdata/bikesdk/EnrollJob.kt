package com.torrodex.coach.sportstrackingdata.bikesdk

import com.torrodex.coach.sportstrackingdata.device.DeviceEventNone
import com.torrodex.coach.sportstrackingdata.device.EnrollmentEvent
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentErrorHandler
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentStatusLogger
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentSuccessHandler
import com.torrodex.coach.sportstrackingdata.enrollment.SubStepCollector
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.me.Device
import com.torrodex.connectedlocker.common.utils.CLLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** 450,000 ms is 7.5 minutes, the bound the IoT enrollment of a device is given. */
private const val ENROLLMENT_TIMEOUT_MS = 450_000L

/**
 * Every enrollment step is logged under the IoT module's enrollment domain, tagged with the device
 * name.
 */
private val enrollmentLogger = CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.ENROLLMENT)

/**
 * The job BikeEnrollment.enrollBike launches for a new device: enrolls it on the IoT platform
 * through its enroller (thing named after the bike's address, device after its serial number),
 * keeps the last enrollment event in the device's status flow, then calls onFinished once with
 * null when the device is enrolled, or with the cause when the enrollment failed or timed out.
 * Sub-steps go to subStepCollector when one is given.
 */
internal fun enrollJob(
    device: Device,
    onFinished: (Throwable?) -> Unit,
    subStepCollector: SubStepCollector?,
): suspend CoroutineScope.() -> Unit = {
    val statusFlow = device.statusFlow ?: MutableStateFlow<EnrollmentEvent>(DeviceEventNone)
    device.statusFlow = statusFlow
    var failure: ProvisioningError? = null

    val enrolled = device.awsIoTProvider.enroll(
        macAddress = device.deviceProvider.uuid,
        serialNumber = device.awsIoTProvider.enrollmentService.deviceConfiguration.productSerialNumber,
        onStatus = EnrollmentStatusLogger { step ->
            CLLogger.log(enrollmentLogger, device.deviceProvider.name, "Enrollment step", obj = step)
        },
        onError = EnrollmentErrorHandler { error -> failure = error },
        onSuccess = EnrollmentSuccessHandler { event -> statusFlow.value = event },
        totalTimeoutMs = ENROLLMENT_TIMEOUT_MS,
        subStepCollector = subStepCollector ?: SubStepCollector { },
    )

    // A flow that ends without an error but without the device event counts as a failure too.
    val error = failure
    onFinished(
        when {
            // An error reported through onError takes precedence even when a device event also
            // arrived.
            error != null -> IllegalStateException("Enrollment failed: $error")
            // Also fails when enroll returns false or no event replaced DeviceEventNone. A status
            // flow reused from the device keeps its earlier value, so an event already held there
            // also satisfies this check.
            !enrolled || statusFlow.value == DeviceEventNone -> IllegalStateException("Enrollment did not complete")
            else -> null
        }
    )
}
