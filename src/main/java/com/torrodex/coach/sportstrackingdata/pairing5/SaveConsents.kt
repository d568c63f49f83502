/*
 * Persists the Consents given to the constructor through the legacy pairing view model's
 * preferences manager when invoked.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import com.torrodex.ride.data.preference.model.Consents

class SaveConsents(
    private val viewModel: LegacyPairingViewModel,
    private val consents: Consents,
) {

    suspend operator fun invoke() {
        // The same consents object is saved on every invocation.
        viewModel.preferencesManager.saveConsents(consents)
    }

}
