package com.torrodex.coach.sportstrackingdata.views

import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.coach.sportstrackingdata.wifilistener.WifiListener

/**
 * The Wi-Fi network list screen as WifiEvents sees it. As a WifiListener it is registered with
 * WifiEvents.collectWifiEvents (startListeningConnectivityState), and each WifiAction on the bus
 * reaches the screen method named beside its listener call below.
 */
interface NetworksView : WifiListener {
    /**
     * Screen steps. Every WifiListener call below is routed to one of these, so an implementing
     * screen writes only these methods.
     */
    fun onConnectionCancelled()
    fun refreshAdapter()
    fun refreshNetworks()
    fun submitCurrentNetwork()
    fun hideOverlay()
    fun showDisconnectDialog()
    fun onNetworkSelected(ssid: String)
    fun onNetworksEmpty()
    fun showNetworksIfResumed()
    fun onRetry()
    fun onScanError()
    fun onScanPaused()
    fun loadNetworks()
    fun showMqttProgress()
    fun showError(errorEncountered: WifiAction.ScanFailure)

    /** The device could not tell its current network: error dialog, retry asks again. */
    override fun onCurrentWifiError() = showDisconnectDialog()

    override fun onForgetCurrentWifiNetwork() = onConnectionCancelled()

    override fun onForgetCurrentWifiNetworkResult() = onScanPaused()

    override fun onInitial() = onNetworksEmpty()

    override fun onReset() = onRetry()

    /** The current network is asked for: the list shows the one last reported. */
    override fun onCurrentWifiRequest() = submitCurrentNetwork()

    /**
     * The failure is passed on unchanged, and showError decides how it appears.
     */
    override fun onScanFailure(failure: WifiAction.ScanFailure) = showError(failure)

    /** The device took the network: it now enrolls. */
    override fun onSetNetworkResult() = loadNetworks()

    /** The screen's own scan request; the spinner is already shown. */
    override fun onStartScan() = Unit

    /** The scan is over: the list shows what it found and the spinner goes. */
    override fun onWifiScanEnded() {
        // The adapter is refreshed first, so the list already holds the results when the overlay
        // hides.
        refreshAdapter()
        hideOverlay()
    }

    /**
     * The ssid is passed through as given, including an empty one.
     */
    override fun onSetWifi(ssid: String) = onNetworkSelected(ssid)

    override fun onEnrollmentProgress() = refreshNetworks()

    /** Connected and enrolled: the setup moves on to the success screen. */
    override fun onDeviceConnectedAndEnrolled() = showNetworksIfResumed()

    /** Enrolled: the device now connects to the cloud (MQTT). */
    override fun onDeviceEnrolled() = showMqttProgress()

    /** The device could not join the network. */
    override fun onSetWifiError() = onScanError()
}
