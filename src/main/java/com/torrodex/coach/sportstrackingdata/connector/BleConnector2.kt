package com.torrodex.coach.sportstrackingdata.connector

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.Flow
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent

/**
 * Suspend counterpart of BleConnector; in BleConnectorImpl a null autoConnect behaves as false.
 */
interface BleConnector2 {

    /**
     * Connect to a device.
     */
    suspend fun connectDevice(device: BluetoothDevice?, autoConnect: Boolean?)

    /**
     * Accepts a null device, as connectDevice does.
     */
    suspend fun disconnect(device: BluetoothDevice?)

    fun getDevice(macAddress: String): BluetoothDevice

    /**
     * Observe connection events of a device.
     */
    fun observeConnectionEvents(device: BluetoothDevice): Flow<ConnectionEvent>

    /**
     * Scan for surrounding devices according to provided filter and report one by one a [BluetoothDevice] for each device that matches the filters.
     */
    fun scanDevices(vararg filters: ScanFilter): Flow<BluetoothDevice>

    /** Same as [connectDevice]. */
    suspend fun connect(device: BluetoothDevice, autoConnect: Boolean) = connectDevice(device, autoConnect)

    /** Same as [observeConnectionEvents]. */
    fun observeConnection(device: BluetoothDevice): Flow<ConnectionEvent> = observeConnectionEvents(device)

    /**
     * Scans with both filters, as [scanDevices] does: a device that passes either of them is
     * reported.
     */
    fun scan(scanFilter: ScanFilter, resultFilter: ScanFilter): Flow<BluetoothDevice> = scanDevices(scanFilter, resultFilter)
}
