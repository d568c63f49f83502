package com.torrodex.connectedlocker.iot.dktiotaws

import com.torrodex.coach.sportstrackingdata.provisioning.EnrollmentStep

/**
 * Suspending collector that ignores every enrollment step it receives.
 */
val EmptyCollector: suspend (EnrollmentStep) -> Unit = { _ -> }
