/*
 * Serves two unrelated click cases, chosen by the code passed in. Code 0 treats the held object as
 * the pairing success activity, publishes a navigate-to-tutorials event and finishes it. Any other
 * code treats the object as the venture energy fragment and makes its map layer type selection
 * visible. The held object must match the code, or the cast throws ClassCastException on click.
 */
package com.torrodex.coach.sportstrackingdata.pairingsuccess

import android.view.View
import com.torrodex.coach.sportstrackingdata.databinding.VentureEnergySummaryBindingBase
import com.torrodex.coach.sportstrackingdata.device.DeviceEvent
import com.torrodex.coach.sportstrackingdata.device.DeviceEventTarget
import com.torrodex.coach.sportstrackingdata.venture3.VentureEnergyFragment
import com.torrodex.connectedlocker.common.pairing.PairingBus
import com.torrodex.connectedlocker.pairing.ui.success.PairingSuccessActivity

internal class SwitchClickListener(private val fragmentOrActivity: Any, private val code: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            0 -> {
                with(fragmentOrActivity as PairingSuccessActivity) {
                    PairingBus.publish(DeviceEvent.Navigate(DeviceEventTarget.TUTORIALS))
                    finish()
                }
            }

            else -> {
                with(fragmentOrActivity as VentureEnergyFragment) {
                    (binding as VentureEnergySummaryBindingBase).ventureEnergyMapLayerSelectionViewLayersType.visibility =
                        View.VISIBLE
                }
            }
        }
    }
}
