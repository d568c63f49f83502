package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.a70.b
import com.torrodex.coach.sportstrackingdata.bleutils.deviceName
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.v60.d

/**
 * Reports a connection error to the emitter unless callback.a() returns true, in which case the
 * error is only logged.
 */
internal class ConnectionFailureHandler(
        private val device: BluetoothDevice, private val callback: b.a) : d<Throwable> {

    override fun accept(error: Throwable) {
        LogHelper.logInfo("BleConnectorImpl", "${device.deviceName}: ${error.message}")
        if (!callback.a())
            callback.c(error)
    }
}
