/*
 * Closes the pairing success screen on click, first publishing a navigate event with a null target
 * on the pairing bus and then finishing the activity.
 */
package com.torrodex.coach.sportstrackingdata.pairingsuccess

import android.view.View
import com.torrodex.coach.sportstrackingdata.device.DeviceEvent
import com.torrodex.connectedlocker.common.pairing.PairingBus
import com.torrodex.connectedlocker.pairing.ui.success.PairingSuccessActivity

internal class PairingSuccessFinishListener(private val activity: PairingSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PairingBus.publish(DeviceEvent.Navigate(null))
        activity.finish()
    }
}
