package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import io.reactivex.functions.Consumer

/**
 * Clears the stored connection for this device, but only for errors of type BleDisconnectedException; other errors leave
 * the map untouched.
 */
internal class ConnectionErrorHandler(private val manager: BleConnectorImpl,
                                      private val device: BluetoothDevice) : Consumer<Throwable> {

    override fun accept(thr: Throwable) {
        if (thr is BleDisconnectedException)
            manager.connectionsByAddress.remove(device.address)
    }
}
