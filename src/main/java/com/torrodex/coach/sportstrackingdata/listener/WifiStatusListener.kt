package com.torrodex.coach.sportstrackingdata.listener

import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.coach.sportstrackingdata.wifilistener.WifiListener

/**
 * The Wi-Fi password screen as WifiEvents sees it: registered with WifiEvents.collectWifiEvents,
 * it gets the device's answers to a network it submitted through the methods named beside each
 * listener call below. onPasswordSubmitted, onPasswordChanged and onNetworkSelected are the
 * screen's own steps and come from no event.
 */
interface WifiStatusListener : WifiListener {
    fun showConnectionStatus()
    fun onConnectStart()
    fun onConnectSuccess()
    fun onPasswordSubmitted()
    fun onSsidSelected(ssid: String)
    fun onPasswordChanged()
    fun showEstablishingMqtt()
    fun onScanStarted()
    fun onConnectFailed()
    fun onNetworkLost()
    fun onNetworkSelected()
    fun onDisconnected()
    fun onTimeout()
    fun onError(errorEncountered: WifiAction.ScanFailure)
    fun onRetry()

    /**
     * These defaults turn WifiListener events into the screen's calls; overriding one of them
     * skips the call it maps to.
     */
    override fun onCurrentWifiError() = onDisconnected()

    override fun onForgetCurrentWifiNetwork() = onNetworkLost()

    /**
     * A forget-network result is reported as onTimeout, and the forget request itself as
     * onNetworkLost.
     */
    override fun onForgetCurrentWifiNetworkResult() = onTimeout()

    /**
     * onInitial, onCurrentWifiRequest and onWifiScanEnded do nothing, so the screen hears nothing
     * of them unless it overrides them.
     */
    override fun onInitial() = Unit

    override fun onReset() = onRetry()

    override fun onCurrentWifiRequest() = Unit

    override fun onScanFailure(failure: WifiAction.ScanFailure) = onError(failure)

    /** The device took the network: it now enrolls. */
    override fun onSetNetworkResult() = onConnectStart()

    override fun onStartScan() = onScanStarted()

    override fun onWifiScanEnded() = Unit

    override fun onSetWifi(ssid: String) = onSsidSelected(ssid)

    override fun onEnrollmentProgress() = onConnectSuccess()

    /** Connected and enrolled: the setup moves on to the success screen. */
    override fun onDeviceConnectedAndEnrolled() = showConnectionStatus()

    /** Enrolled: the device now connects to the cloud (MQTT). */
    override fun onDeviceEnrolled() = showEstablishingMqtt()

    /** The device could not join the network. */
    override fun onSetWifiError() = onConnectFailed()
}
