/*
 * Handles each connection emitted by the connect stream by logging it, storing it in the manager's
 * map under the device address, and then completing the caller's emitter.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bluetooth5.deviceName
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer

internal class ConnectionSuccessHandler(
        private val device: BluetoothDevice,
        private val manager: BleConnectorImpl,
        private val callback: CompletableEmitter) : Consumer<RxBleConnection> {

    /**
     * If the stream emits again, each emission overwrites the stored connection and calls
     * onComplete again; only the first completion has any effect on a CompletableEmitter.
     */
    override fun accept(bleConnection: RxBleConnection) {
        LogHelper.logInfo("BleConnectorImpl", "Device connected: ${device.deviceName}")
        // Must happen before callback.onComplete(), since work started on completion looks the connection
        // up by address.
        manager.connectionsByAddress[device.address] = bleConnection
        callback.onComplete()
    }
}
