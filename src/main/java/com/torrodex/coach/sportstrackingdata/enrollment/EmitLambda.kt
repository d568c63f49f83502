/*
 * Wraps one emission of a fixed device event into a shared flow as a suspend function that takes a
 * coroutine scope.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.events.DeviceEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope

internal class EmitLambda(
    private val flow: MutableSharedFlow<DeviceEvent>,
    private val value: DeviceEvent
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        flow.emit(value = value)
    }
}
