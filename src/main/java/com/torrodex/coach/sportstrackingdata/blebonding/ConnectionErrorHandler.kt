package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.q30.f
import com.torrodex.coach.sportstrackingdata.v60.d

/**
 * Clears the stored connection for this device, but only for errors of type f; other errors leave
 * the map untouched.
 */
internal class ConnectionErrorHandler(private val manager: BleConnectorImpl,
                                      private val device: BluetoothDevice) : d<Throwable> {

    override fun accept(thr: Throwable) {
        if (thr is f)
            manager.connectionsByAddress.remove(device.address)
    }
}
