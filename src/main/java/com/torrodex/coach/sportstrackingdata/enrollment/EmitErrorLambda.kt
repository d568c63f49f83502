package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a failed certificate request to the flow, wrapping the provisioning error in
 * CsrResult.Failure.
 */
internal class EmitErrorLambda(
    private val flow: MutableSharedFlow<CsrResult>,
    private val config: ProvisioningError
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        flow.emit(value = CsrResult.Failure(config))
    }
}
