/*
 * Wipes the stored pairing by running three suspend steps, in order, on the view model's
 * collaborators.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel

class CompletePairing(
    private val viewModel: PairingCompletionViewModel,
) {

    suspend operator fun invoke() {
        // Each call finishes before the next one starts.
        viewModel.preferenceStore.clearDevice()
        viewModel.preferenceStore.clearBluetoothDevice()
        viewModel.clearBikeDataUseCase.resetBikeData()
    }
}
