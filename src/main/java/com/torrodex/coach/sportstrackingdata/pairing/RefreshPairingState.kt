package com.torrodex.coach.sportstrackingdata.pairing

import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel

/**
 * Reloads the pairing state once Bluetooth has been switched on: the same load as
 * [LoadSelectedBike], so the card follows the enrollment flag again.
 */
@Suppress("FunctionName")
suspend fun RefreshPairingState(viewModel: LegacyPairingViewModel) = LoadSelectedBike(viewModel)
