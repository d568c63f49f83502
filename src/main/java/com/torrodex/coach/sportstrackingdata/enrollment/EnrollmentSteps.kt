package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.provisioning.ProvisioningStep

/*
 * The names DeviceEnrollment gives the provisioning steps, in the order it reports them (the order
 * StepProgressFlow weighs them in): enrolling on the IoT platform, thing registered, certificate
 * generated from the device CSR, CSR enrollment (the configuration written to the device), enrolled.
 */

internal fun ProvisioningStep.Companion.Enrolling() = ProvisioningStep.Enrollment()

/**
 * Is the Waiting step itself, so it cannot be told apart from any other Waiting.
 */
internal val ProvisioningStep.Companion.ThingRegistered: ProvisioningStep get() = ProvisioningStep.Waiting

/**
 * Is the Skipped step itself; the same holds as for ThingRegistered.
 */
internal val ProvisioningStep.Companion.CertificateGenerated: ProvisioningStep get() = ProvisioningStep.Skipped

/**
 * A new step on each call, as with Enrolling.
 */
internal fun ProvisioningStep.Companion.CsrEnrollment() = ProvisioningStep.Configuration()

internal fun ProvisioningStep.Companion.Enrolled(thingName: String) = ProvisioningStep.EnrollmentResult(thingName)
