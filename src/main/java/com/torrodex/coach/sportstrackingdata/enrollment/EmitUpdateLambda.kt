/*
 * Emits a device config event, built from a device id and a provisioning error, into a shared flow
 * as a suspend function over a coroutine scope.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.events.DeviceConfigEvent
import com.torrodex.coach.sportstrackingdata.events.DeviceEvent
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope

internal class EmitUpdateLambda(
    private val flow: MutableSharedFlow<DeviceEvent>,
    private val name: String,
    private val config: ProvisioningError
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // The scope argument is not used here.
        flow.emit(DeviceConfigEvent(deviceId = name, error = config))
    }
}
