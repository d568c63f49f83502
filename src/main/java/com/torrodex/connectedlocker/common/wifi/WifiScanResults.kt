package com.torrodex.connectedlocker.common.wifi

import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork

/**
 * What the device last reported about networks, kept for the Wi-Fi screens: the WifiActions carry
 * no lists, so the host app stores here what the device found before it answers StartScan with
 * WifiScanEnded (and the device's current network before it answers CurrentWifiRequest).
 */
object WifiScanResults {
    /** The networks found by the last scan. */
    @Volatile
    var networks: List<WifiNetwork> = emptyList()

    /** The network the device is on, or null when it has none. */
    @Volatile
    var currentNetwork: WifiNetwork? = null
}
