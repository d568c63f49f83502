/*
 * Enrolls a device on an IoT platform and reports progress through a suspend callback of
 * ProvisioningStep values. ensureDeviceEnrolled first calls resolveEnrollmentStatus, which either
 * reuses a thing already enrolled for the session, checks an identity device's own status, or runs
 * enrollOnIotPlatform. enrollOnIotPlatform turns the enroller's callbacks into a replaying shared
 * flow and waits for its first event. When a RegisterThingRequest comes back for an identity
 * device, enrollAutonomousDevice requests a certificate from the CSR through
 * requestCsrCertificate, clears the old enrollment and then runs the session's CSR enrollment
 * flow. The access token and current device are read from CurrentSession on each call, and
 * callback results are emitted through coroutines launched on the instance's scope.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.coach.sportstrackingdata.csr.CLCSRCapableDeviceEnrollment
import com.torrodex.coach.sportstrackingdata.me.Device
import com.torrodex.coach.sportstrackingdata.device2.DeviceData as DeviceIdentity
import com.torrodex.coach.sportstrackingdata.device2.DeviceNeedsToBeEnrolled
import com.torrodex.coach.sportstrackingdata.device2.DeviceSession
import com.torrodex.coach.sportstrackingdata.device2.EnrolledStatus
import com.torrodex.coach.sportstrackingdata.device2.EnrollmentStatus
import com.torrodex.coach.sportstrackingdata.device2.NotEnrolledStatus as UnknownEnrollmentStatus
import com.torrodex.coach.sportstrackingdata.events.Autonomous
import com.torrodex.coach.sportstrackingdata.events.DeviceEvent
import com.torrodex.coach.sportstrackingdata.events.EnrollmentFailure
import com.torrodex.coach.sportstrackingdata.provisioning.EnrollmentResult
import com.torrodex.coach.sportstrackingdata.events.RegisterThingRequest
import com.torrodex.coach.sportstrackingdata.exceptions.DeviceException
import com.torrodex.coach.sportstrackingdata.exceptions.InvalidDeviceSessionException
import com.torrodex.coach.sportstrackingdata.exceptions.DeviceNotInitializedException as NoCurrentDeviceException
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.provisioning.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry as CurrentSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.milliseconds

/**
 * The scope hosts coroutines launched from enroller callbacks and the certificate request
 * collection; by default each instance creates its own scope backed by Dispatchers.Default.
 */
internal class DeviceEnrollment(
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {

    /**
     * Ensures the current device is enrolled on the IoT Platform.
     * 1. Checks enrollment status on IoT
     * 2. Enrolls the device if necessary
     * 3. Throws a DeviceException when the enrollment failed
     *
     */
    suspend fun ensureDeviceEnrolled(
        currentDevice: Device,
        onEnrollmentStepChanged: suspend (ProvisioningStep) -> Unit,
    ): EnrollmentResult {
        // Resolving may itself run the full IoT enrollment, so enrollment steps can be reported
        // before this returns.
        val deviceEvent = resolveEnrollmentStatus(currentDevice, onEnrollmentStepChanged)
        CLLogger.d(
            enrollmentLogger,
            message = "EnsureCurrentDeviceIsEnrolled",
            data = listOf(currentDevice, deviceEvent),
        )

        // Every branch either returns a result or throws, so the Enrolled step in also is reported
        // only on success, with the thing name of the returned result.
        return when (deviceEvent) {
            is Autonomous -> EnrollmentResult("Autonomous device")
            is RegisterThingRequest -> {
                // Identity devices still need the CSR certificate flow; for other devices the
                // thing is already registered, so its name alone is the result.
                when (currentDevice.data is DeviceIdentity) {
                    true -> enrollAutonomousDevice(
                        currentDevice,
                        deviceEvent.thingName,
                        deviceEvent.certificateId,
                        deviceEvent.csr,
                        onEnrollmentStepChanged,
                    )

                    false ->
                        EnrollmentResult(deviceEvent.thingName)
                }
            }

            is EnrollmentFailure -> {
                // A failure event becomes an exception, so callers never receive an
                // EnrollmentResult for a failed enrollment.
                throw DeviceException(error = deviceEvent.error)
            }
        }.also { onEnrollmentStepChanged(ProvisioningStep.Enrolled(it.thingName)) }
    }

    suspend fun verifyAutonomousEnrollment(
        identity: DeviceIdentity,
    ): EnrollmentStatus {
        CLLogger.d(
            autonomousLogger,
            identity.name,
            "Verifying autonomous device enrollment status",
        )
        // Only the first emitted status is used; if the flow completes without emitting, first
        // throws NoSuchElementException.
        return identity.statusFlow()
            .first()
    }

    suspend fun enrollAutonomousDevice(
        currentDevice: Device,
        thingName: String,
        certificateId: String,
        csr: String?,
        onEnrollmentStepChanged: suspend (ProvisioningStep) -> Unit,
    ): EnrollmentResult {
        CLLogger.d(autonomousLogger, message = "Entering enrollAutonomousDevice for csr: $csr with thingName: $thingName")
        // The data must also be a DeviceSession; otherwise this fails before any network call is
        // made.
        val deviceSession = currentDevice.data as? DeviceSession ?: throw InvalidDeviceSessionException()

        // Without a CSR no certificate can be requested, so a null CSR fails with
        // CSR_AUTONOMOUS_DEVICE.
        if (csr == null) {
            CLLogger.d(autonomousLogger, message = "Device CSR is null")
            throw DeviceException(ProvisioningError.CSR_AUTONOMOUS_DEVICE)
        }

        // Suspends until requestCsrCertificate yields its first success or failure.
        val certificateResult = requestCsrCertificate(currentDevice, csr, thingName, certificateId)
        // Reported as soon as the request returns, so it is sent even when the result is a
        // failure.
        onEnrollmentStepChanged(ProvisioningStep.CertificateGenerated)
        CLLogger.d(
            autonomousLogger,
            message = "Result from generating ECDSA from device CSR -> $certificateResult",
        )
        val enrollmentResult = when (certificateResult) {
            is CsrResult.Success -> certificateResult.result
            is CsrResult.Failure -> throw DeviceException(certificateResult.error)
        }

        // Only checked for null here; the converted value is not kept, and the original result is
        // returned at the end.
        if (enrollmentResult.toWifiEnrollmentData() == null) {
            CLLogger.d(autonomousLogger, message = "DktIotEnrollmentResult to toWifiEnrollmentData failed")
            throw DeviceException(ProvisioningError.CSR_AUTONOMOUS_DEVICE)
        }

        // Drops the certificate and the stored enrollment left from a previous enrollment of this thing
        currentDevice.enroller.clearEnrollment(CurrentSession.accessToken(), certificateId, thingName)

        // Each Progress adds its subStep to the steps already completed, so after sub-steps A and
        // B the callback receives a step with A, then one with A and B.
        var csrStep = ProvisioningStep.CsrEnrollment()
        // last waits for the session flow to complete and throws NoSuchElementException if it
        // emitted nothing.
        val lastEnrollmentState = deviceSession.csrEnrollment()
            .onEach { state ->
                if (state is CLCSRCapableDeviceEnrollment.Progress) {
                    val step = csrStep.copy(completedSubSteps = csrStep.completedSubSteps + state.subStep)
                    onEnrollmentStepChanged(step)
                    csrStep = step
                }
            }
            .last()

        // Only a terminal Success or Failure is a valid final emission; a flow that ends on
        // Progress raises IllegalStateException.
        return when (lastEnrollmentState) {
            is CLCSRCapableDeviceEnrollment.Success -> {
                CLLogger.d(autonomousLogger, message = "csrEnrollmentResult success!", data = lastEnrollmentState)
                // The returned value is the certificate result from the platform, not the
                // session's final state.
                enrollmentResult
            }

            is CLCSRCapableDeviceEnrollment.Failure -> throw DeviceException(lastEnrollmentState.error)
            else -> throw IllegalStateException(
                "Last emitted CLCSRCapableDeviceEnrollment should be either Success or Failure"
            )
        }
    }

    @OptIn(FlowPreview::class)
    suspend fun enrollOnIotPlatform(
        currentDevice: Device,
        onEnrollmentStepChanged: suspend (ProvisioningStep) -> Unit,
    ): DeviceEvent {
        val deviceName = currentDevice.data.name
        CLLogger.d(enrollmentLogger, deviceName, "Enrolling device on IoT platform...")

        var enrollingStep = ProvisioningStep.Enrolling()
        // Replay of one keeps an event that a launched emit delivers before first() subscribes
        // further down.
        val enrollmentEvents = MutableSharedFlow<DeviceEvent>(replay = 1)

        // The enroller reports through callbacks, so its error and success results are emitted
        // into the shared flow from coroutines launched on scope.
        currentDevice.enroller.enroll(
            CurrentSession.accessToken(),
            currentDevice.data.uuid,
            { status ->
                CLLogger.d(enrollmentLogger, deviceName, "Enrolling device on IoT platform...", status)
            },
            { error ->
                CLLogger.d(enrollmentLogger, deviceName, "Error while enrolling device on IoT platform", error)
                scope.launch { enrollmentEvents.emit(EnrollmentFailure(deviceName, error)) }
            },
            { connectionResult ->
                CLLogger.d(enrollmentLogger, deviceName, "Device enrolled on IoT platform", connectionResult)
                scope.launch { enrollmentEvents.emit(connectionResult) }
            },
            ENROLLMENT_TIMEOUT_MS,
            { subStep ->
                val step = enrollingStep.copy(completedSubSteps = enrollingStep.completedSubSteps + subStep)
                // Sub-steps accumulate in the same way as in the CSR enrollment, and enrollingStep
                // keeps the latest copy for the next callback.
                onEnrollmentStepChanged(step)
                enrollingStep = step
            },
        )

        // Whichever event arrives first, failure or success, is returned. If nothing arrives
        // within ENROLLMENT_TIMEOUT_MS, the timeout becomes an MQTT_CONNECTION_ERROR failure, and
        // any other error is rethrown.
        return enrollmentEvents
            .timeout(ENROLLMENT_TIMEOUT_MS.milliseconds)
            .catch { error ->
                if (error !is TimeoutCancellationException) throw error
                emit(EnrollmentFailure(deviceName, ProvisioningError.MQTT_CONNECTION_ERROR))
            }
            .first()
    }

    /**
     * Emits the enrollment status of the current device into its enrollment event flow and returns that flow
     */
    @Throws(NoCurrentDeviceException::class)
    suspend fun enrollmentFlow(): Flow<DeviceEvent> {
        // Needs a current device in the session; otherwise NoCurrentDeviceException is thrown.
        val currentDevice = CurrentSession.currentDevice ?: throw NoCurrentDeviceException()
        // The flow is created once and stored on the device, so later calls emit into the same
        // flow, and a new collector gets the latest status through the replay.
        val enrollmentEvents = currentDevice.enrollmentEvents ?: MutableSharedFlow(replay = 1)
        if (currentDevice.enrollmentEvents == null) {
            currentDevice.enrollmentEvents = enrollmentEvents
        }
        // Steps are not reported here, because of the empty callback, even if resolving runs a
        // full enrollment.
        enrollmentEvents.emit(resolveEnrollmentStatus(currentDevice) {})
        return enrollmentEvents
    }

    suspend fun resolveEnrollmentStatus(
        currentDevice: Device,
        onEnrollmentStepChanged: suspend (ProvisioningStep) -> Unit,
    ): DeviceEvent {
        val deviceData = currentDevice.data
        // Other devices first look for a thing already enrolled with the session token; if one
        // exists, it is reused with a null CSR instead of enrolling again.
        if (deviceData !is DeviceIdentity) {
            val enrolledThing = currentDevice.enroller
                .getEnrolledThing(CurrentSession.accessToken())
                .firstOrNull()
            if (enrolledThing != null) {
                // checkNotNull throws IllegalStateException when the enrolled thing has no
                // certificate ID.
                val certificateId = checkNotNull(enrolledThing.certificateId)
                return RegisterThingRequest(enrolledThing.thingName, certificateId, null)
            }
            return enrollOnIotPlatform(currentDevice, onEnrollmentStepChanged)
        }

        val enrollmentStatus = verifyAutonomousEnrollment(deviceData)
        val deviceName = currentDevice.data.name
        CLLogger.d(autonomousLogger, deviceName, "Device autonomous enrollment status received", enrollmentStatus)

        return when (enrollmentStatus) {
            // An identity device that reports itself enrolled needs no platform work.
            EnrolledStatus -> Autonomous
            is DeviceNeedsToBeEnrolled -> {
                val deviceEvent = enrollOnIotPlatform(currentDevice, onEnrollmentStepChanged)
                // Failures pass through unchanged, and ThingRegistered is not reported for them.
                if (deviceEvent !is RegisterThingRequest) return deviceEvent
                onEnrollmentStepChanged(ProvisioningStep.ThingRegistered)
                // The request is rebuilt so that it carries the CSR from the enrollment status.
                RegisterThingRequest(deviceEvent.thingName, deviceEvent.certificateId, enrollmentStatus.csr)
            }

            is UnknownEnrollmentStatus -> EnrollmentFailure(deviceName, ProvisioningError.CSR_AUTONOMOUS_DEVICE)
        }
    }

    suspend fun requestCsrCertificate(
        device: Device,
        csr: String,
        thingName: String,
        certificateId: String
    ): CsrResult {
        CLLogger.d(autonomousLogger, thingName, "Requesting certificate from CSR")
        // Replay of one keeps a result emitted before the collector subscribes, and the oldest
        // value is dropped on overflow, so emits never suspend.
        // If several results race in, a late one replaces an earlier one that nobody has collected
        // yet.
        val csrResults = MutableSharedFlow<CsrResult>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        // The token is read once and used for the whole certificate request.
        val accessToken = CurrentSession.accessToken()

        // The request flow is collected on scope. Its error callback, each response and any
        // exception thrown in the flow all turn into CsrResult values; a flow exception is mapped
        // to AWS_GENERAL.
        val requestJob = device.enroller
            .requestCertificate(csr, thingName, certificateId, accessToken) { error ->
                CLLogger.d(autonomousLogger, thingName, "Error requesting the ECDSA from CSR from the IoT platform")
                scope.launch { csrResults.emit(CsrResult.Failure(error)) }
            }
            .onEach { response ->
                csrResults.emit(
                    CsrResult.Success(
                        EnrollmentResult(
                            thingName,
                            response.certificate,
                            response.privateKey,
                            response.endpoint,
                            // MQTT over TLS port
                            8883,
                            response.certificateAuthority,
                        )
                    )
                )
            }
            .catch { csrResults.emit(CsrResult.Failure(ProvisioningError.AWS_GENERAL)) }
            .launchIn(scope)

        // The collector is registered here, after the request is launched. A result emitted before
        // this point is held in the replay cache only if it is still the newest value.
        val csrResult = csrResults.first()
        // Once the first result is taken, the collection job is cancelled, so later responses are
        // no longer emitted.
        requestJob.cancel()
        return csrResult
    }

    companion object {
        /**
         * Logs the CSR and certificate path used for identity devices.
         */
        @JvmField
        val autonomousLogger = CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.AUTONOMOUS_ENROLLMENT)

        /**
         * Logs the general enrollment on the IoT platform.
         */
        @JvmField
        val enrollmentLogger = CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.ENROLLMENT)

        /**
         * 450 000 ms, or 7.5 minutes. It is passed to the enroller and also bounds the wait in
         * enrollOnIotPlatform.
         */
        private const val ENROLLMENT_TIMEOUT_MS = 450_000L
    }
}
