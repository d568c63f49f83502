package com.torrodex.connectedlocker.wifi.ui.activities

import com.torrodex.coach.sportstrackingdata.views.NetworksView
import com.torrodex.connectedlocker.common.wifi.WifiEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Registers the network list [view] on the Wi-Fi bus: every WifiAction emitted after this call
 * reaches it (see NetworksView) until [scope] or the returned Job is cancelled.
 */
fun WifiEvents.startListeningConnectivityState(view: NetworksView, scope: CoroutineScope): Job =
    collectWifiEvents(view, scope)
