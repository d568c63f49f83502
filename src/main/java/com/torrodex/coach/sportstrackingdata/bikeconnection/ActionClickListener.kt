/*
 * Click handler that logs a pairing-start analytics event and then opens the pairing screen
 * through the owning fragment.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent

class ActionClickListener(private val fragment:DashboardEquipmentFragment) : (View) -> Unit {
    override fun invoke(view: View) {

        with(fragment) {

            legacyPairingViewModel.track(AnalyticsEvent.DevicePairingStart)
            openPairingActivity()

        }
    }
}
