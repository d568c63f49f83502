/*
 * Adapts the RxJava-based BleConnector to the coroutine-based BleConnector2. Rx streams become
 * Flows whose upstream runs on the injected dispatcher, and one-shot Completables are awaited
 * inside withContext on that same dispatcher, so callers suspend until the Rx operation completes
 * or its error is rethrown.
 */
package com.torrodex.coach.sportstrackingdata.connector

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.reactive.asFlow
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent
import kotlin.coroutines.EmptyCoroutineContext

class BleConnectorImpl(
    private val rxSdk: BleConnector,
    private val coroutineDispatcher: CoroutineDispatcher
) : BleConnector2 {

    /**
     * flowOn moves only the Rx subscription and emissions onto the dispatcher; the collector keeps
     * its own context.
     */
    override fun scanDevices(vararg filters: ScanFilter): Flow<BluetoothDevice> {
        return rxSdk.scanDevices(*filters).asFlow().flowOn(
            coroutineDispatcher
        )
    }

    override fun observeConnectionEvents(device: BluetoothDevice): Flow<ConnectionEvent> {
        return rxSdk.observeConnectionEvents(device).asFlow().flowOn(coroutineDispatcher)
    }

    /**
     * Disconnecting goes through observeBondState, whose default in BleConnector calls createBond
     * on the device.
     */
    override suspend fun disconnect(device: BluetoothDevice?) = withContext(coroutineDispatcher) {
        rxSdk.observeBondState(device).await()
    }

    /**
     * A null autoConnect is treated as false, and the second argument, which BleConnector passes
     * on as checkBond, is always true here.
     */
    override suspend fun connectDevice(device: BluetoothDevice?, autoConnect: Boolean?) = withContext(coroutineDispatcher) {
        when {
            autoConnect != null -> rxSdk.connectDevice(device, true, autoConnect)
            autoConnect == null -> rxSdk.connectDevice(device, true, false)
            else -> throw IllegalStateException("An optional parameter combination is missing")
        }.await()
    }

    override fun getDevice(macAddress: String): BluetoothDevice {
        return rxSdk.getDevice(macAddress)
    }
}
