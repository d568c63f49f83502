/*
 * Bridges the Rx device API into coroutines by awaiting the battery level Single on the injected
 * dispatcher and returning its value.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import com.torrodex.coach.sportstrackingdata.bluetooth.DeviceInfoClient as RxBluetoothSdk

class DeviceValueReaderImpl(
    rxSdk: RxBluetoothSdk,
    private val coroutineDispatcher: CoroutineDispatcher
) : DeviceValueReader {
    private val rxSdk: BluetoothDeviceRxApi = rxSdk

    override suspend fun awaitDeviceValue(device: BluetoothDevice): Int {
        return withContext(coroutineDispatcher) {
            // await suspends until the Single emits, rethrows its error to the caller and disposes
            // it on cancellation.
            rxSdk.getBatteryLevel(device).await()
        }
    }
}
