/*
 * Routes WifiAction events through one shared flow held by this object. emitEvent logs each event
 * and publishes it from a coroutine. collectWifiEvents subscribes a WifiListener and turns each
 * event into the matching listener call. An event reaches only those collections already running
 * when it is emitted.
 */
package com.torrodex.connectedlocker.common.wifi

import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction.*
import com.torrodex.coach.sportstrackingdata.wifilistener.WifiListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object WifiEvents {
    /**
     * Has no replay and no buffer, so emit suspends until every active collector has taken the
     * event, and an event emitted with no collector is lost.
     */
    private val wifiEvents = MutableSharedFlow<WifiAction>()

    /** The bus itself, for callers that reach it as WifiEvents.instance. */
    val instance: WifiEvents get() = this

    /**
     * The default scope is a new one for each call and is tied to no caller; the returned Job lets
     * the caller wait for or cancel the emission.
     */
    fun emitEvent(wifiEvent: WifiAction, scope: CoroutineScope = CoroutineScope(Dispatchers.Default)): Job {
        return scope.launch {
            CLLogger.log(Domain(ModuleName.COMMON, DomainName.WIFI), obj = wifiEvent, message = "WiFi event emitted")
            wifiEvents.emit(wifiEvent)
        }
    }

    fun collectWifiEvents(wifiListener: WifiListener, scope: CoroutineScope): Job {
        return scope.launch {
            // If the handling of an event is still suspended when the next event arrives,
            // collectLatest cancels it.
            wifiEvents.collectLatest {
                // SetNetworkCredentials reuses onSetWifi with its ssid, and CurrentWifiNotSet is
                // reported as onForgetCurrentWifiNetworkResult; only ScanFailure passes the event
                // itself.
                when (it) {
                    is CurrentWifiError -> wifiListener.onCurrentWifiError()
                    is ForgetCurrentWifiNetwork -> wifiListener.onForgetCurrentWifiNetwork()
                    is ForgetCurrentWifiNetworkResult -> wifiListener.onForgetCurrentWifiNetworkResult()
                    is Initial -> wifiListener.onInitial()
                    is Reset -> wifiListener.onReset()
                    is CurrentWifiRequest -> wifiListener.onCurrentWifiRequest()

                    is ScanFailure -> wifiListener.onScanFailure(it)
                    is SetNetworkResult -> wifiListener.onSetNetworkResult()
                    is StartScan -> wifiListener.onStartScan()
                    is WifiScanEnded -> wifiListener.onWifiScanEnded()

                    is SetWifi -> wifiListener.onSetWifi(it.network.ssid)
                    is SetNetworkCredentials -> wifiListener.onSetWifi(it.ssid)
                    is CurrentWifiNotSet -> wifiListener.onForgetCurrentWifiNetworkResult()

                    is EnrollmentProgress -> wifiListener.onEnrollmentProgress()
                    is DeviceConnectedAndEnrolled -> wifiListener.onDeviceConnectedAndEnrolled()
                    is DeviceEnrolled -> wifiListener.onDeviceEnrolled()
                    is SetWifiError -> wifiListener.onSetWifiError()
                }
            }
        }
    }
}
