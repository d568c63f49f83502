package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.e70.l
import com.torrodex.coach.sportstrackingdata.e70.z
import com.torrodex.coach.sportstrackingdata.exceptions.BleProtocolException
import com.torrodex.coach.sportstrackingdata.s60.m
import com.torrodex.coach.sportstrackingdata.v60.g
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent
import com.torrodex.csp.bluetoothmodules.bleconnector.utils.BleConnectorError

/**
 * Supplies connection events for one device, starting with its current state and then following
 * state changes.
 */
internal class StateObservableSupplier(private val manager: BleConnectorImpl, private val device: BluetoothDevice) : g<m<ConnectionEvent>> {

    /**
     * Assumes the client is initialized; a null client throws here rather than producing an error
     * stream.
     */
    override fun get(): m<ConnectionEvent> = manager.rxBleClient!!
            .a(device.address)
            ?.let {
                // The current state is read when subscribed, not when built, so each subscriber
                // first gets an up-to-date state before later changes.
                l(m.e(z(DeviceStateCallable(it)), it.d())
                        .l(StateToEventMapper(device)))
            }
            ?: m.g(
                    BleProtocolException(BleConnectorError.BLE_CO_NO_DEVICE_FOUND, "Device ${device.address} not found in RxBleClient, launch a scan. Launch a scan before starting observe state."))
}
