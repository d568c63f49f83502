package com.torrodex.coach.sportstrackingdata.connector

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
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
    fun connectDevice(device: BluetoothDevice?, isCallChecked: Boolean, autoConnect: Boolean): Completable =
        establishConnection(device!!, isCallChecked, autoConnect)

    /**
     * Returns the device for this MAC address; BleConnectorImpl forwards the string unchanged.
     */
    fun getDevice(macAddress: String): BluetoothDevice

    /**
     * Observe bond state changes for one device.
     */
    fun observeBondState(device: BluetoothDevice?): Completable = createBond(device!!)

    /**
     * Observe device state changes for one device.
     */
    fun observeDeviceState(device: BluetoothDevice, continueUntilConnected: Boolean): Observable<ConnectionEvent>? =
        observeConnectionEvents(device).let { events ->
            if (continueUntilConnected) events.takeUntil { it == ConnectionEvent.CONNECTED } else events
        }

    /**
     * Observe device events from its mac address.
     */
    fun observeDeviceByAddress(macAddress: String): Single<BluetoothDevice> = Single.fromCallable { getDevice(macAddress) }

    /**
     * Unlike observeDeviceState, this takes no flag and its return type is non-null.
     */
    fun observeConnectionEvents(device: BluetoothDevice): Observable<ConnectionEvent> = observeConnectionState(device)

    /**
     * Requests the given GATT priority for this device.
     */
    fun requestPriority(device: BluetoothDevice, priority: BluetoothGattPriority): Completable = requestConnectionPriority(device, priority)

    fun setPhysicalLayer(device: BluetoothDevice, bluetoothPhysicalLayer: BluetoothPhysicalLayer): Completable =
        setPreferredPhy(device, bluetoothPhysicalLayer)

    /**
     * Scan for surrounding devices according to provided filter and report one by one a [BluetoothDevice] for each device that matches the filters.
     */
    fun scanDevices(vararg scanFilter: ScanFilter): Flowable<BluetoothDevice> = scan(*scanFilter)

    /** Same as [requestPriority]. */
    fun setPriority(device: BluetoothDevice, priority: BluetoothGattPriority): Completable = requestPriority(device, priority)

    /** Requests the largest MTU on the device's connection; emits the usable payload size. */
    fun setAutoConnect(device: BluetoothDevice, subtractOverhead: Boolean): Single<Int> = connectAndRequestMtu(device, subtractOverhead)

    /** The stored connection of the device with this MAC address. */
    fun getConnection(macAddress: String): Single<RxBleConnection> = getConnection2(macAddress)

    // Implemented by the RxAndroidBle connector (blebonding.BleConnectorImpl).

    fun scan(vararg filters: ScanFilter): Flowable<BluetoothDevice>

    fun observeConnectionState(device: BluetoothDevice): Observable<ConnectionEvent>

    /** Drops the stored connection of the device and disposes its connection subscription. */
    fun createBond(device: BluetoothDevice): Completable

    fun connectAndRequestMtu(device: BluetoothDevice, subtractOverhead: Boolean): Single<Int>

    fun getConnection2(macAddress: String): Single<RxBleConnection>

    fun requestConnectionPriority(device: BluetoothDevice, priority: BluetoothGattPriority): Completable

    /** [checkBond] waits for bonding after connecting; [autoConnect] is RxAndroidBle's autoConnect. */
    fun establishConnection(device: BluetoothDevice, checkBond: Boolean, autoConnect: Boolean): Completable

    fun setPreferredPhy(device: BluetoothDevice, phy: BluetoothPhysicalLayer): Completable
}
