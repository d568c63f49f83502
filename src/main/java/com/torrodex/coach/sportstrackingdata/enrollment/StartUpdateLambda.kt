/*
 * Handles a device event by enqueuing an update check job with the context and OTA listener; the
 * event is ignored and true is always returned.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import android.content.Context
import com.torrodex.coach.sportstrackingdata.events.DeviceEvent

internal class StartUpdateLambda(
    private val service: UpdateChecker,
    private val context: Context,
    private val listener: OtaListenerWrapper): suspend (DeviceEvent) -> Boolean {
    override suspend fun invoke(p1: DeviceEvent): Boolean {
        service.enqueueJob(context, listener)
        return true
    }
}
