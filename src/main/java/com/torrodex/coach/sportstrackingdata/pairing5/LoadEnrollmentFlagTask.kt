/*
 * Copies the stored enrollment_available preference into isLoadingState, reading it through the
 * TourRepository behind the enrollment feature use case.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel

fun loadEnrollmentFlag(viewModel: LegacyPairingViewModel) {
    // The as cast throws ClassCastException if the use case holds any other repository type.
    val tourRepository = viewModel.isEnrollmentFeatureAvailableUseCase.repository as TourRepository
    tourRepository.preferencesManager.run {
        // The key has no separator: "com.torrodex.ride.preferencesenrollment_available". It
        // defaults to false when absent.
        viewModel.isLoadingState.value = this.sharedPreferences.getBoolean("com.torrodex.ride.preferences" + "enrollment_available", false)
    }
}
