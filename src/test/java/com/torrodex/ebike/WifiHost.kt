package com.torrodex.ebike

import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.coach.sportstrackingdata.wifilistener.WifiListener
import com.torrodex.connectedlocker.common.wifi.WifiEvents
import com.torrodex.connectedlocker.common.wifi.WifiScanResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The host app's side of the Wi-Fi setup screens, as a device that answers them: a scan finds [networks],
 * and a network sent to it is kept in [sent] and joined (the set result, the enrollment, then connected
 * and enrolled). Answers go out one after the other, a moment after the request, as a device's would.
 */
class WifiHost(private val networks: List<WifiNetwork>) : WifiListener {

    val sent = mutableListOf<String>()
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Collecting starts at construction, so the host must exist before the screens send actions.
     * stop() cancels it.
     */
    private val job = WifiEvents.collectWifiEvents(this, scope)

    private fun answer(vararg actions: WifiAction) {
        scope.launch {
            // The screens get their answer 300 ms after the request, never synchronously.
            delay(300)
            // Each emit is joined before the next, so the answers arrive in the order given.
            actions.forEach { WifiEvents.emitEvent(it, this).join() }
        }
    }

    override fun onStartScan() {
        // Set before the scan-ended event, so the screen finds the results when it reacts.
        WifiScanResults.networks = networks
        answer(WifiAction.WifiScanEnded)
    }

    override fun onSetWifi(ssid: String) {
        sent += ssid
        answer(WifiAction.SetNetworkResult(true), WifiAction.EnrollmentProgress(100), WifiAction.DeviceEnrolled, WifiAction.DeviceConnectedAndEnrolled)
    }

    fun stop() = job.cancel()

    /**
     * The host reacts to nothing else.
     */
    override fun onCurrentWifiError() = Unit
    override fun onForgetCurrentWifiNetwork() = Unit
    override fun onForgetCurrentWifiNetworkResult() = Unit
    override fun onInitial() = Unit
    override fun onReset() = Unit
    override fun onCurrentWifiRequest() = Unit
    override fun onScanFailure(failure: WifiAction.ScanFailure) = Unit
    override fun onSetNetworkResult() = Unit
    override fun onWifiScanEnded() = Unit
    override fun onEnrollmentProgress() = Unit
    override fun onDeviceConnectedAndEnrolled() = Unit
    override fun onDeviceEnrolled() = Unit
    override fun onSetWifiError() = Unit
}
