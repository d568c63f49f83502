/*
 * Handles a network chosen on the networks screen. Open networks are joined straight away with no
 * passphrase, and any other encryption type opens the network's own screen instead.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.common.wifi.WifiEvents
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.ebike.R

class NetworkConnectionObserver
    (private val activity: WifiNetworksActivity) : (WifiNetwork) -> Unit {
    override fun invoke(network: WifiNetwork) {
        if (network.encryptionType == WifiNetwork.EncryptionType.OPEN) {
            // No password needed, connect right away
            activity.runOnUiThread(VisibilityRunnable(activity, true))
            val title =
                activity.getString(R.string.clwifi_network_connect_connecting_title, network.ssid)
            val subtitle = activity.getString(R.string.clwifi_network_connect_dont_disconnect)
            activity.setTitleAndSubtitle(title, subtitle)
            // The passphrase is null because an OPEN network has no key, and the title and
            // subtitle are set before the request goes out.
            WifiEvents.instance.emitEvent(WifiAction.SetWifi(network = network, passphrase = null))
        } else {
            WifiNetworksActivity.openNetwork(activity, network)
        }
    }
}
