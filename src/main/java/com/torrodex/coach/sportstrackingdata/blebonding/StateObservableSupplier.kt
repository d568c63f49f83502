/*
 * Builds a stream of connection events for one device. The current state comes first, followed by
 * every later state change, and each is mapped to a ConnectionEvent with consecutive repeats
 * dropped.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import io.reactivex.Observable
import java.util.concurrent.Callable
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent
import com.torrodex.csp.bluetoothmodules.bleconnector.utils.BleConnectorError

internal class StateObservableSupplier(private val manager: BleConnectorImpl, private val device: BluetoothDevice) : Callable<Observable<ConnectionEvent>> {

    /**
     * The client must already be set, because the !! throws here when it is null instead of
     * erroring the stream.
     */
    override fun call(): Observable<ConnectionEvent> = manager.rxBleClient!!
            .getBleDevice(device.address)
            ?.let {
                // If the first change notification repeats the state just read,
                // distinctUntilChanged drops it, so subscribers see each state once in a row.
                Observable.concat(Observable.fromCallable(DeviceStateCallable(it)), it.observeConnectionStateChanges())
                        .map(StateToEventMapper(device)).distinctUntilChanged()
            }
            ?: Observable.error(
                    BleProtocolException(BleConnectorError.BLE_CO_NO_DEVICE_FOUND, "Device ${device.address} not found in RxBleClient, launch a scan. Launch a scan before starting observe state."))
}
