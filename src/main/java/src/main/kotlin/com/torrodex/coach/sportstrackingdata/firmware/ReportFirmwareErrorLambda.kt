/*
 * Shared handler for a failed firmware-version read. It logs the error, then publishes an
 * UpdateFailed state on UpdateBus so that listeners see the failure.
 */
package com.torrodex.coach.sportstrackingdata.firmware

import com.torrodex.coach.sportstrackingdata.ota2.UpdateState
import com.torrodex.coach.sportstrackingdata.errors.UpdateException
import com.torrodex.connectedlocker.common.ota.UpdateBus
import com.torrodex.connectedlocker.common.utils.CLLogger

object ReportFirmwareErrorLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CLLogger.logError(
            CLLogger.Domain(CLLogger.ModuleName.OTAEBIKE, CLLogger.DomainName.OTA),
            null,
            "error retrieving Ebike fw version",
            error
        )
        // Only an Exception is kept as the cause. Any other Throwable, such as an Error, gives a
        // null cause and keeps only its message.
        UpdateBus.publish(UpdateState.UpdateFailed(UpdateException(error.message, error as? Exception)))
    }
}
