package com.torrodex.coach.sportstrackingdata.ke

import com.torrodex.coach.sportstrackingdata.enrollment.EnrollLambda
import com.torrodex.coach.sportstrackingdata.enrollment.UpdateChecker
import com.torrodex.coach.sportstrackingdata.me.Device
import com.torrodex.coach.sportstrackingdata.provisioning.ProvisioningStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Enrolls [device] with the checker's shared enrollment (EnrollLambda), emitting each provisioning
 * step as it is reached; once enrolled, the device's firmware and attributes messages are queued.
 * The flow fails with the enrollment's exception; nothing runs until it is collected.
 */
internal fun UpdateChecker.enrollProdDevice(device: Device): Flow<ProvisioningStep> =
    channelFlow(EnrollLambda(enrollment, device))
