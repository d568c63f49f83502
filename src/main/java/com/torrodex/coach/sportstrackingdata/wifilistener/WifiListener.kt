package com.torrodex.coach.sportstrackingdata.wifilistener

import com.torrodex.coach.sportstrackingdata.wifi.WifiAction

/**
 * Receives the Wi-Fi setup events sent through WifiEvents. The host app implements it to carry
 * the requests to the device and the device's answers back to the screens.
 */
interface WifiListener {
    /**
     * There are no defaults here, so a new method must also be mapped in NetworksView and
     * WifiSettingsView.
     */
    fun onCurrentWifiError()
    fun onForgetCurrentWifiNetwork()
    fun onForgetCurrentWifiNetworkResult()
    fun onInitial()
    fun onReset()
    fun onCurrentWifiRequest()
    fun onScanFailure(failure: WifiAction.ScanFailure)
    fun onSetNetworkResult()
    fun onStartScan()
    fun onWifiScanEnded()
    fun onSetWifi(ssid: String)
    fun onEnrollmentProgress()
    fun onDeviceConnectedAndEnrolled()
    fun onDeviceEnrolled()
    fun onSetWifiError()
}
