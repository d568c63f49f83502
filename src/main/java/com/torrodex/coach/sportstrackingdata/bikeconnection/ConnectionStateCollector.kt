/*
 * Mirrors the Boolean loading flow of the legacy pairing view model onto four equipment card
 * controls; each emission overwrites all four visibilities, so only the latest value decides what
 * is shown.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the legacy pairing loading state and keeps the equipment card
 * buttons in sync with it.
 */
internal class ConnectionStateCollector(
    private val featureFragment: DashboardEquipmentFragment
) {

    /**
     * Suspends for as long as collection lasts, so it ends only when the flow completes or the
     * launching job is cancelled.
     */
    suspend fun run() {
        val loadingState = featureFragment.legacyPairingViewModel.loadingState
        loadingState.collect(
            LoadingStateCollector(
                fragment = featureFragment
            )
        )
    }

    class LoadingStateCollector<T>(
        private val fragment: DashboardEquipmentFragment
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast throws ClassCastException on a non-Boolean emission; true leaves only the
            // update button visible, with the progress indicator INVISIBLE so it keeps its layout
            // space.
            if (value as Boolean) {
                fragment.binding.connectDeviceButton.visibility = View.GONE
                fragment.binding.updateAvailableButton.visibility = View.VISIBLE
                fragment.binding.registerDeviceButton.visibility = View.GONE
                fragment.binding.connectScanningProgress.visibility = View.INVISIBLE
            } else {
                fragment.binding.connectDeviceButton.visibility = View.GONE
                fragment.binding.updateAvailableButton.visibility = View.GONE
                fragment.binding.registerDeviceButton.visibility = View.GONE
                fragment.binding.connectScanningProgress.visibility = View.GONE
            }
        }
    }
}
