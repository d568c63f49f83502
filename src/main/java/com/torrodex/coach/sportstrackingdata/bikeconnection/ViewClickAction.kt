/*
 * Click action that asks the dashboard fragment to activate Bluetooth and does not use the clicked
 * view.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View

class ViewClickAction(private val fragment: DashboardEquipmentFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.run {
            activateBluetooth()
        }
    }
}
