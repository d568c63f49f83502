package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.a70.b
import com.torrodex.coach.sportstrackingdata.bleutils.deviceName
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.v60.d

/**
 * Stores the connection under the device address, then signals completion, so callers completing
 * on this callback find the connection already present.
 */
internal class ConnectionSuccessHandler(
        private val device: BluetoothDevice,
        private val manager: BleConnectorImpl,
        private val callback: b.a) : d<v0> {

    override fun accept(bleConnection: v0) {
        LogHelper.logInfo("BleConnectorImpl", "Device connected: ${device.deviceName}")
        // Must happen before callback.b(), since work started on completion looks the connection
        // up by address.
        manager.connectionsByAddress[device.address] = bleConnection
        callback.b()
    }
}
