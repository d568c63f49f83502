/*
 * Runs a device enrollment as a chain of service calls, each started inside the collector of the
 * previous call's flow, so a step begins only after the step before it emits. Each emitted value
 * feeds the next call: credentials lead to a provisioning claim, then a CSR, a certificate, a
 * registered thing, a stored certificate and finally a saved-device event. After each result, a
 * step is reported through the step runner, and the final event goes to the completion callback.
 * The secondary constructor turns handler objects into the function parameters that every service
 * call receives.
 */
package com.torrodex.connectedlocker.iot.dktiotaws

import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.coach.sportstrackingdata.device.EnrollmentEvent as DeviceEvent
import com.torrodex.coach.sportstrackingdata.device.DeviceEventNone
import com.torrodex.coach.sportstrackingdata.device.DeviceEventSaved
import com.torrodex.coach.sportstrackingdata.device.RegisterThingRequest
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentErrorHandler
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentStatusLogger
import com.torrodex.coach.sportstrackingdata.enrollment.EnrollmentSuccessHandler
import com.torrodex.coach.sportstrackingdata.enrollment.SubStepCollector
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.provisioning.EnrollmentStep
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

/**
 * Walks a device through the enrollment steps, reporting each completed step.
 */
internal class EnrollmentFlow(
    private val manager: DktIotEnroller,
    private val thingName: String,
    private val onFailure: (ProvisioningStep) -> Unit,
    private val onStatus: (ProvisioningError) -> Unit,
    private val stepRunner: suspend (EnrollmentStep) -> Unit,
    private val deviceName: String,
    private val onComplete: (DeviceEvent) -> Unit
) {

    /**
     * The flow of one DktIotEnroller.enroll call: the thing is named after the device's MAC
     * address, the device after its serial number.
     */
    constructor(
        enroller: DktIotEnroller,
        macAddress: String,
        onStatus: EnrollmentStatusLogger,
        onError: EnrollmentErrorHandler,
        subStepCollector: SubStepCollector,
        serialNumber: String,
        onSuccess: EnrollmentSuccessHandler,
    ) : this(enroller, macAddress, onStatus::onStatus, onError::onError, subStepCollector::onSubStep, serialNumber, onSuccess::onSuccess)

    /**
     * Returns once the outer flow completes; if any flow finishes without emitting, the steps
     * after it never run and the completion callback is never invoked.
     */
    suspend fun run() {
        manager.logEnrollProcess(null, "Checking user consent...")
        // collectLatest cancels a running block when its flow emits again, so a second emission
        // restarts every later step with the new value rather than running two chains side by
        // side.
        manager.enrollmentService.checkConsent(thingName, onFailure, onStatus).collectLatest {
            manager.logEnrollment("User consent OK")

            manager.enrollmentService.createCredentials(thingName, onFailure, onStatus).collectLatest {
                manager.logEnrollment("Setup OK")
                // The MQTT connection step is reported only after credentials exist, before the
                // claim is requested.
                stepRunner(EnrollmentStep.MqttConnect)

                manager.enrollmentService.createProvisioningClaim(it, onFailure, onStatus).collectLatest {
                    manager.logEnrollment("Provisioning OK")
                    stepRunner(EnrollmentStep.ProvisioningClaim)

                    manager.enrollmentService.createCsr(it, onFailure, onStatus).collectLatest {
                        manager.logEnrollProcess(it, "Create CSR OK")
                        stepRunner(EnrollmentStep.GenerateCSR)

                        // Plain collect lets the whole chain for one certificate finish before the
                        // next emission is handled; the value is named because both registerThing
                        // and storeCertificate need it.
                        manager.enrollmentService.createCertificateFromCsr(it, onFailure, onStatus).collect { certificate ->
                            manager.logEnrollment("Create certificate OK")
                            stepRunner(EnrollmentStep.RequestCertificate)

                            manager.enrollmentService.registerThing(certificate, onFailure, onStatus).collectLatest { thing ->
                                manager.logEnrollProcess(thing, "Register thing OK")
                                stepRunner(EnrollmentStep.RegisterThing)
                                // Both steps are reported together, before storeCertificate has
                                // emitted anything.
                                stepRunner(EnrollmentStep.StoreCertificate)
                                // Combines the thingName and deviceName given at construction with
                                // the registered thing and the certificate from the enclosing
                                // steps.
                                manager.enrollmentService.storeCertificate(thingName, deviceName, thing, certificate, onFailure, onStatus).collectLatest {
                                    manager.logEnrollment("Save enrolled device OK")
                                    stepRunner(EnrollmentStep.SaveEnrolledDevice)

                                    manager.enrollmentService.saveDevice(thing, onFailure, onStatus).collectLatest {
                                        stepRunner(EnrollmentStep.TestConnection)
                                        // The event reaches the callback before the label is
                                        // extracted and the success line is logged.
                                        onComplete(it)
                                        // With no else branch, this when compiles only because the
                                        // three cases cover every DeviceEvent; DeviceEventNone
                                        // yields a null label.
                                        val label = when (it) {
                                            is DeviceEventNone -> null
                                            is RegisterThingRequest -> it.label
                                            is DeviceEventSaved -> it.label
                                        }
                                        CLLogger.log(Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT), label, "Device successfully enrolled")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
