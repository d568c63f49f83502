/*
 * Posts the Enrolling display event when the connectivity repository reports no connection, and
 * otherwise leaves events unchanged.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel

suspend fun checkPermission(viewModel: LegacyPairingViewModel) {
    viewModel.connectivityRepository.run {
        if (!isConnected())
            viewModel.liveDisplayEvents.value = LiveDisplayEvent.Enrolling
    }
}
