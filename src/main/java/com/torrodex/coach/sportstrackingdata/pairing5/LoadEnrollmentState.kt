/*
 * Asks the repository whether ISO enrollment is available and publishes the answer on the view
 * model.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel

class LoadEnrollmentState(
    private val viewModel: PairingCompletionViewModel,
) {

    suspend operator fun invoke() {
        // The repository's result replaces the value held in isLoadingState.
        viewModel.isLoadingState.value = viewModel.isEnrollmentFeatureAvailableUseCase.repository.isIsoEnrollmentAvailable()
    }


}
