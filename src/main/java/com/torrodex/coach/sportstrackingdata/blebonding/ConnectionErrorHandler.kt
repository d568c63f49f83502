package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException as f
import io.reactivex.functions.Consumer as d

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
