/*
 * Reports that pairing is under way by emitting ConnectionState.Pairing into the scan view model's
 * uiEvents stream.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.coach.sportstrackingdata.pairing4.ConnectionState
import com.torrodex.ebike.ui.pairing.viewmodel.ScanDeviceViewModel

class EmitScanPairingEvent(
    private val viewModel: ScanDeviceViewModel,
) {

    suspend operator fun invoke() {
        // The caller suspends until emit returns.
        viewModel.uiEvents.emit(ConnectionState.Pairing)
    }

}
