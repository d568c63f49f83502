/*
 * Starts an OTA update check for the app context and reports the results to the view model through
 * UpdateCheckListener.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.coach.sportstrackingdata.enrollment.UpdateChecker
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel

suspend fun loadEnrollmentTask(viewModel: LegacyPairingViewModel) {
    UpdateChecker.checkForUpdates(viewModel.application.applicationContext, UpdateCheckListener(viewModel))
}
