package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import java.util.concurrent.Callable

/**
 * Supplies the Bluetooth adapter the connection is made through, so a scan still running on it
 * can be cancelled first.
 */
internal class ConnectionSupplier(private val manager: BleConnectorImpl) : Callable<BluetoothAdapter> {

    /**
     * Each call looks up the system service again through the connector's context; nothing is
     * cached.
     */
    override fun call(): BluetoothAdapter =
        (manager.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
}
