package com.torrodex.coach.sportstrackingdata.pairingcompletion

import com.torrodex.coach.sportstrackingdata.pairing5.CompletePairing
import com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by PairingCompletionClick on the view model scope: clears the stored device, the
 * Bluetooth device and the bike data before the pairing flow starts again.
 */
class PairingCompletionWork(
    private val viewModel: PairingCompletionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // CompletePairing(viewModel) builds the step and the trailing () runs it; the scope
        // argument is not needed for it.
        CompletePairing(viewModel)()
    }
}
