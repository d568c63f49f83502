package com.torrodex.coach.sportstrackingdata.pairing

import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel

/**
 * Loads the pairing state of the selected bike for the dashboard card: with a bike selected, the
 * stored enrollment flag is read into isLoading, which the card's collectors follow. Without one
 * the state is left as it is.
 */
@Suppress("FunctionName")
suspend fun LoadSelectedBike(viewModel: LegacyPairingViewModel) {
    // Without a selected bike nothing is loaded, so isLoading and its collectors keep their last
    // value.
    if (viewModel.getSelectedBike() != null) {
        viewModel.startPairingFlow()
    }
}
