/*
 * Wraps an OTA update handler as the OTA callback. It records each update in the device registry
 * and logs errors before passing every event on to the handler.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.ota3.OtaCallback as OtaListener
import com.torrodex.coach.sportstrackingdata.ota2.OtaError
import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry as IotSettings
import com.torrodex.coach.sportstrackingdata.updates.OtaUpdateHandler
import com.torrodex.connectedlocker.common.utils.CLLogger

class OtaListenerWrapper(delegate: OtaUpdateHandler): OtaListener {
    /**
     * Typing the handler as the callback requires OtaUpdateHandler to implement it.
     */
    private val delegate: OtaListener = delegate

    override fun onUpdate(update: OtaUpdate) {
        // Stored before delegating, so the registry keeps it even if the handler throws.
        IotSettings.lastUpdate = update
        delegate.onUpdate(update)
    }

    override fun onError(error: OtaError) {
        CLLogger.log(
            CLLogger.Domain(
                CLLogger.ModuleName.DKTIoT,
                CLLogger.DomainName.UPDATE
            ), message = "Update failed with ", data = error
        )
        delegate.onError(error)
    }

    override fun onComplete() {
        delegate.onComplete()
    }
}
