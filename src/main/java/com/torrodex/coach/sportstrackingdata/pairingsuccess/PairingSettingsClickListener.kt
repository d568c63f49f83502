/*
 * Handles a click on the pairing success screen by publishing a navigate-to-settings event on the
 * pairing bus and then finishing the activity, so the event is published before the screen closes.
 */
package com.torrodex.coach.sportstrackingdata.pairingsuccess

import android.view.View
import com.torrodex.coach.sportstrackingdata.device.DeviceEvent
import com.torrodex.coach.sportstrackingdata.device.DeviceEventTarget
import com.torrodex.connectedlocker.common.pairing.PairingBus
import com.torrodex.connectedlocker.pairing.ui.success.PairingSuccessActivity

internal class PairingSettingsClickListener(private val activity: PairingSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PairingBus.publish(DeviceEvent.Navigate(DeviceEventTarget.SETTINGS))
        activity.finish()
    }
}
