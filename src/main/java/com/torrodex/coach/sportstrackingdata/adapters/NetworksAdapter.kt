package com.torrodex.coach.sportstrackingdata.adapters

/**
 * The Wi-Fi network list's adapter under the name the network screen uses: networklist's
 * NetworkAdapter (rows, the configure entry last, scan results from WifiScanResults).
 */
typealias NetworksAdapter = com.torrodex.coach.sportstrackingdata.networklist.NetworkAdapter
