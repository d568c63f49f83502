package com.torrodex.coach.sportstrackingdata.bluetooth

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.builders.withContext
import com.torrodex.coach.sportstrackingdata.coroutines.CoroutineDispatcher
import com.torrodex.coach.sportstrackingdata.rx.await

class DeviceValueReaderImpl(
    rxSdk: RxBluetoothSdk,
    private val coroutineDispatcher: CoroutineDispatcher
) : DeviceValueReader {
    private val rxSdk: BluetoothDeviceRxApi = rxSdk

    /**
     * Reads the battery level on the injected dispatcher.
     */
    override suspend fun awaitDeviceValue(device: BluetoothDevice): Int {
        return withContext(coroutineDispatcher) {
            rxSdk.getBatteryLevel(device).await()
        }
    }
}
