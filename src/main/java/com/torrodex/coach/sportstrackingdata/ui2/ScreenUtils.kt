package com.torrodex.coach.sportstrackingdata.ui2

import com.torrodex.coach.sportstrackingdata.navigation.openNextScreen
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity

/**
 * Screen moves of the Wi-Fi network list.
 */
object ScreenUtils {
    /**
     * Called once the device is on the network and enrolled: the list gives way to the success
     * screen, as the password screen does (openNextScreen).
     */
    fun refresh(activity: WifiNetworksActivity) {
        // The name says refresh, but the step taken is the shared next-screen move, not a reload
        // of the list.
        openNextScreen(activity)
    }
}
