package com.torrodex.coach.sportstrackingdata.connector

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import io.reactivex.Completable as m
import io.reactivex.Flowable as v
import io.reactivex.Observable as i
import io.reactivex.Single as o
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothGattPriority
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothPhysicalLayer
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent

/**
 * BleConnectorImpl wraps this interface to implement BleConnector2 and always passes isCallChecked
 * as true to connectDevice.
 */
interface BleConnector {

    /**
     * Connect to a device.
     */
    fun connectDevice(device: BluetoothDevice?, isCallChecked: Boolean, autoConnect: Boolean): b

    /**
     * Returns the device for this MAC address; BleConnectorImpl forwards the string unchanged.
     */
    fun getDevice(macAddress: String): BluetoothDevice

    /**
     * Observe bond state changes for one device.
     */
    fun observeBondState(device: BluetoothDevice?): b

    /**
     * Observe device state changes for one device.
     */
    fun observeDeviceState(device: BluetoothDevice, continueUntilConnected: Boolean): q<ConnectionEvent>?

    /**
     * Observe device events from its mac address.
     */
    fun observeDeviceByAddress(macAddress: String): o<BluetoothDevice>

    /**
     * Unlike observeDeviceState, this takes no flag and its return type is non-null.
     */
    fun observeConnectionEvents(device: BluetoothDevice): i<ConnectionEvent>

    /**
     * Requests the given GATT priority for this device.
     */
    fun requestPriority(device: BluetoothDevice, priority: BluetoothGattPriority): m

    fun setPhysicalLayer(device: BluetoothDevice, bluetoothPhysicalLayer: BluetoothPhysicalLayer): m

    /**
     * Scan for surrounding devices according to provided filter and report one by one a [BluetoothDevice] for each device that matches the filters.
     */
    fun scanDevices(vararg scanFilter: ScanFilter): v<BluetoothDevice>
}
