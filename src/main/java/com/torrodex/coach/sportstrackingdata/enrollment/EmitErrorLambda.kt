package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import kotlinx.coroutines.flow.MutableSharedFlow as t0
import kotlinx.coroutines.CoroutineScope

/**
 * Reports an enrollment failure to the flow, wrapping the provisioning error in
 * EnrollmentEvent.Failed.
 */
internal class EmitErrorLambda(
    private val flow: t0<EnrollmentEvent>,
    private val config: ProvisioningError
) :
    suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        flow.emit(value = EnrollmentEvent.Failed(config))
    }
}
