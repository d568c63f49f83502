package com.torrodex.coach.sportstrackingdata.wifiview

import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.coach.sportstrackingdata.wifilistener.WifiListener

/**
 * What the Wi-Fi settings screen shows for each Wi-Fi event. As a WifiListener it can be handed to
 * WifiEvents.collectWifiEvents: each device event is turned into the screen's own step below.
 */
interface WifiSettingsView : WifiListener {
    /**
     * Screen steps. Every WifiListener call below is routed to one of these, so an implementing
     * screen writes only these methods.
     */
    fun showError(errorEncountered: WifiAction.ScanFailure)
    fun onConnectionIdle()
    /**
     * This is reached from both onForgetCurrentWifiNetwork and onCurrentWifiRequest, so the screen
     * cannot tell which request it waits on.
     */
    fun onConnectionPending()
    fun onConnected()
    fun onConnectionRetry()
    fun onConnectionError()
    fun submitNetworks()
    fun onScanStarted()
    fun onScanFinished()
    fun onDisconnected()
    fun refreshIfResumed()
    fun onSsidSelected(ssid: String)
    fun onNetworkMissing()
    fun showConnectionFailed()
    fun observeConnectionState()

    /** The device could not tell its current network: the loader error. */
    override fun onCurrentWifiError() = onScanStarted()

    /** A forget request is on its way to the device; the screen waits for the result. */
    override fun onForgetCurrentWifiNetwork() = onConnectionPending()

    /** The device has no current network (none set, or just forgotten): show none and scan. */
    override fun onForgetCurrentWifiNetworkResult() = onConnected()

    override fun onInitial() = onConnectionIdle()

    override fun onReset() = onDisconnected()

    /** The screen's own request for the current network; the device answers it. */
    override fun onCurrentWifiRequest() = onConnectionPending()

    /**
     * The failure is passed on unchanged, and showError decides how it appears.
     */
    override fun onScanFailure(failure: WifiAction.ScanFailure) = showError(failure)

    /** The device took the new network: it now enrolls. */
    override fun onSetNetworkResult() = onConnectionRetry()

    /** A scan starts: the list gets its entries. */
    override fun onStartScan() = submitNetworks()

    override fun onWifiScanEnded() = onScanFinished()

    /**
     * The ssid is passed through as given, including an empty one.
     */
    override fun onSetWifi(ssid: String) = onSsidSelected(ssid)

    /** Enrolling goes on: the progress starts again from nothing. */
    override fun onEnrollmentProgress() = showConnectionFailed()

    /** The device is on its new network and enrolled: the screen reloads what the device has. */
    override fun onDeviceConnectedAndEnrolled() = refreshIfResumed()

    /** Enrolled: the device now connects to the cloud (MQTT). */
    override fun onDeviceEnrolled() = observeConnectionState()

    /** The device could not join the network. */
    override fun onSetWifiError() = onConnectionError()
}
