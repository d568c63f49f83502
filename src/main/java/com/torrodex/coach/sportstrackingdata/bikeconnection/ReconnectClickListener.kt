package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import androidx.fragment.app.findFragment

/**
 * Tapping the equipment card while the bike is disconnected tries to reconnect: the card's
 * fragment asks for Bluetooth to be on, then reloads the pairing and equipment state.
 */
internal class ReconnectClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // findFragment throws if the view is not inside a DashboardEquipmentFragment's view
        // hierarchy.
        view.findFragment<DashboardEquipmentFragment>().activateBluetooth()
    }
}
