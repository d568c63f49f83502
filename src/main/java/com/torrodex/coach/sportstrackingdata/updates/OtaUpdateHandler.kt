package com.torrodex.coach.sportstrackingdata.updates

import com.torrodex.coach.sportstrackingdata.ota2.OtaError
import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate
import com.torrodex.coach.sportstrackingdata.ota3.OtaCallback

/**
 * Outcome of a firmware update check: an update was found, the check failed, or the device is up
 * to date. As an OTA callback, an update maps to onUpdateAvailable, an error to onUpdateError and
 * completion without update to onNoUpdateAvailable.
 */
interface OtaUpdateHandler : OtaCallback {
    fun onUpdateAvailable(dktIoTOTAUpdate: OtaUpdate)
    fun onUpdateError(dktIoTOTAError: OtaError)
    fun onNoUpdateAvailable()

    override fun onUpdate(update: OtaUpdate) = onUpdateAvailable(update)
    override fun onError(error: OtaError) = onUpdateError(error)
    /**
     * Every onComplete reports no update, even one that comes after onUpdate; the handler keeps no
     * state to tell them apart.
     */
    override fun onComplete() = onNoUpdateAvailable()
}
