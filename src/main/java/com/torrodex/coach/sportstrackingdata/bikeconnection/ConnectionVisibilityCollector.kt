/*
 * Flow collector that, on each true loading value, hides the connect, update and progress views
 * and shows the register button.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ConnectionVisibilityCollector(private val fragment: DashboardEquipmentFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False values are ignored, so the views keep whatever state the last true value or other
        // code left them in.
        if (value) {
            fragment.run {
                binding.connectDeviceButton.visibility = View.GONE
                requireBinding().updateAvailableButton.visibility = View.GONE
                requireBinding().registerDeviceButton.visibility = View.VISIBLE
                requireBinding().connectScanningProgress.visibility = View.GONE
            }
        }
    }
}
