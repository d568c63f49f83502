package com.torrodex.coach.sportstrackingdata.connector

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.k80.c0
import com.torrodex.coach.sportstrackingdata.n80.g
import com.torrodex.coach.sportstrackingdata.n80.i
import com.torrodex.coach.sportstrackingdata.r80.d
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import com.torrodex.coach.sportstrackingdata.t80.a
import com.torrodex.coach.sportstrackingdata.t80.e
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Adapts BleConnector calls to BleConnector2, moving the work onto coroutineDispatcher.
 */
class BleConnectorImpl(
    private val rxSdk: BleConnector,
    private val coroutineDispatcher: c0
) : BleConnector2 {

    override fun scanDevices(vararg filters: ScanFilter): g<BluetoothDevice> {
        // Scan results are adapted with an empty coroutine context, then moved onto
        // coroutineDispatcher.
        return i.k(
            d(rxSdk.scanDevices(*filters), EmptyCoroutineContext, -2, com.torrodex.coach.sportstrackingdata.m80.a.SUSPEND),
            coroutineDispatcher
        )
    }

    override fun observeConnectionEvents(device: BluetoothDevice): g<ConnectionEvent> {
        // Connection events use the same dispatcher as scanning.
        return i.k(i.c(e(rxSdk.observeConnectionEvents(device), null)), coroutineDispatcher)
    }

    override suspend fun disconnect(device: BluetoothDevice?) = com.torrodex.coach.sportstrackingdata.q9.g(coroutineDispatcher) {
        rxSdk.observeBondState(device).a()
    }

    /**
     * isCallChecked is always true here; a null autoConnect is passed on as false.
     */
    override suspend fun connectDevice(device: BluetoothDevice?, autoConnect: Boolean?) = com.torrodex.coach.sportstrackingdata.q9.g(coroutineDispatcher) {
        when {
            autoConnect != null -> rxSdk.connectDevice(device, true, autoConnect)
            autoConnect == null -> rxSdk.connectDevice(device, true, false)
            else -> throw IllegalStateException("An optional parameter combination is missing")
        }.a()
    }

    /**
     * Delegates directly, with no dispatcher switch.
     */
    override fun getDevice(macAddress: String): BluetoothDevice {
        return rxSdk.getDevice(macAddress)
    }
}
