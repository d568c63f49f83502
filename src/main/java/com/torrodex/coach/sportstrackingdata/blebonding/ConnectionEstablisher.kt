/*
 * Turns a ready Bluetooth adapter into a live connection stream for one device. Discovery is
 * stopped, the shared client looks the device up by address, and the connection is opened with the
 * chosen auto-connect mode. Each connection is then passed through the bond check, and a receiver
 * cleanup task runs when the stream is disposed.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ConnectionEstablisher(private val manager: BleConnectorImpl,
                                     private val device: BluetoothDevice,
                                     private val checkBond: Boolean,
                                     private val autoConnect: Boolean) : Function<BluetoothAdapter, Observable<RxBleConnection>> {
    override fun apply(bleAdapter: BluetoothAdapter): Observable<RxBleConnection> {
        bleAdapter.cancelDiscovery()
        // A null rxBleClient means the manager has no client yet, so the stream fails with the
        // manager's not-initialized error instead of throwing.
        return manager.rxBleClient
                ?.let {
                    val rxBleDevice = it.getBleDevice(device.address)
                    rxBleDevice.establishConnection(autoConnect)
                                    .flatMap(BondedDeviceMapper(checkBond, rxBleDevice, manager.context))
                            .doOnDispose(
                            ReceiverUnregisterTask(manager.context))
                }
                ?: Observable.error(manager.notInitializedError)
    }
}
