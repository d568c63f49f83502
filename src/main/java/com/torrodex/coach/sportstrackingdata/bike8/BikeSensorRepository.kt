package com.torrodex.coach.sportstrackingdata.bike8

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import com.torrodex.coach.sportstrackingdata.k80.c0
import com.torrodex.coach.sportstrackingdata.n80.c
import com.torrodex.coach.sportstrackingdata.n80.g
import com.torrodex.coach.sportstrackingdata.n80.k
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData
import com.torrodex.coach.sportstrackingdata.t80.b
import com.torrodex.coach.sportstrackingdata.t80.e
import com.torrodex.coach.sportstrackingdata.telemetry.LiveEventResponse

/**
 * Wraps one BikeDataApi. All three streams and all three fetches share the same
 * coroutineDispatcher.
 */
class BikeSensorRepository(
    rxSdk: RxBikeDataSdk,
    private val coroutineDispatcher: c0
) : CoroutineDeviceApi {

    /**
     * Typed as BikeDataApi, so only that interface's members, including DeviceConnector.connect,
     * are reachable here.
     */
    private val rxSdk: BikeDataApi = rxSdk

    override fun observeReadings(device: BluetoothDevice): g<SlowSensorData> =
        k(c(e(rxSdk.observeBikeData(device), null)), coroutineDispatcher)

    override fun observeStatus(device: BluetoothDevice): g<FastSensorData> =
        k(c(e(rxSdk.observeBikeState(device), null)), coroutineDispatcher)

    /**
     * The history stream comes from DeviceConnector.connect, not from a dedicated read method.
     */
    override fun observeHistory(device: BluetoothDevice): g<LiveEventResponse> =
        k(c(e(rxSdk.connect(device), null)), coroutineDispatcher)

    override suspend fun fetchSerialNumber(device: BluetoothDevice): String =
        com.torrodex.coach.sportstrackingdata.q9.g(coroutineDispatcher) { b(rxSdk.readSerialNumber(device)) }

    override suspend fun fetchFirmwareVersion(device: BluetoothDevice): String =
        com.torrodex.coach.sportstrackingdata.q9.g(coroutineDispatcher) { b(rxSdk.readFirmwareVersion(device)) }

    // Without an explicit timeout, 20 is used.
    override suspend fun fetchWithTimeout(device: BluetoothDevice, timeout: Long?): BikeData =
        com.torrodex.coach.sportstrackingdata.q9.g(coroutineDispatcher) { b(rxSdk.readWithTimeout(device, timeout ?: 20L)) }
}
