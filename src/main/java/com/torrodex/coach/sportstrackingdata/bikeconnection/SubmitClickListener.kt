/*
 * Click handler that logs an update-device analytics event and then starts the device update.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.uiutils.showSnackbar
import com.torrodex.ebike.R

class SubmitClickListener(private val fragment: DashboardEquipmentFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only exceptions thrown synchronously by these two calls are caught, and any of them
        // produces the same generic retry snackbar.
        try {
            with(fragment) {
                legacyPairingViewModel.track(AnalyticsEvent.UpdateDevice)
                startDktUpdate()
            }
        } catch (exception: Exception) {
            fragment.showSnackbar(fragment.getString(R.string.common_unkown_error_try_again))
        }
    }
}
