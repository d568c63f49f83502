package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.device.EnrollmentEvent
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.provisioning.EnrollmentStep

/** Told each provisioning step as it starts. */
internal fun interface EnrollmentStatusLogger {
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun onStatus(step: ProvisioningStep)
}

/** Told the error that stopped the enrollment. */
internal fun interface EnrollmentErrorHandler {
    fun onError(error: ProvisioningError)
}

/** Told the enrollment result once the device is enrolled. */
internal fun interface EnrollmentSuccessHandler {
    fun onSuccess(event: EnrollmentEvent)
}

/** Told each enrollment sub-step once it is done (drives the progress bar). */
internal fun interface SubStepCollector {
    /**
     * Suspends, so the caller goes on only after the collector returns.
     */
    suspend fun onSubStep(step: EnrollmentStep)
}
