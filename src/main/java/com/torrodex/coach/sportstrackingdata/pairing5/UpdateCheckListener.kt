/*
 * Receives OTA update-check results, mirrors them into the view model's isUpdateAvailable flag and
 * logs each outcome. An available update sets the flag to true, and no update sets it to false.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.ota2.OtaError
import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate
import com.torrodex.coach.sportstrackingdata.updates.OtaUpdateHandler as OtaCallback
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel

internal class UpdateCheckListener(private val viewModel: LegacyPairingViewModel) : OtaCallback {

    override fun onUpdateAvailable(dktIoTOTAUpdate : OtaUpdate)
    {
        Logger.debug("checkForUpdate - a new update is available for the current device")
        viewModel.isUpdateAvailable.value = true
    }

    /**
     * An error only logs its description, so isUpdateAvailable keeps whatever value it last held.
     */
    override fun onUpdateError(dktIoTOTAError : OtaError)
    {
        Logger.debug("checkForUpdate - Error with : ${dktIoTOTAError.description}")
    }

    override fun onNoUpdateAvailable()
    {
        Logger.debug("checkForUpdate - no new update is available")
        viewModel.isUpdateAvailable.value = false
    }
}
