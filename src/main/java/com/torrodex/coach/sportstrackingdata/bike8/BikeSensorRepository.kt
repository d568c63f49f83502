/*
 * Adapts the RxJava BikeDataApi to coroutines: Observables become Flows and Singles are awaited,
 * with upstream work moved onto the injected dispatcher. Each call forwards the device unchanged
 * to the matching Rx method.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.asFlow
import com.torrodex.coach.sportstrackingdata.telemetry.LiveEventResponse

class BikeSensorRepository(
    rxSdk: RxBikeDataSdk,
    private val coroutineDispatcher: CoroutineDispatcher
) : CoroutineDeviceApi {

    /**
     * The constructor accepts the concrete RxBikeDataSdk but keeps it typed as BikeDataApi, so
     * only interface members are reachable here.
     */
    private val rxSdk: BikeDataApi = rxSdk

    override fun observeReadings(device: BluetoothDevice): Flow<SlowSensorData> =
        rxSdk.observeBikeData(device).asFlow().flowOn(coroutineDispatcher)

    override fun observeStatus(device: BluetoothDevice): Flow<FastSensorData> =
        rxSdk.observeBikeState(device).asFlow().flowOn(coroutineDispatcher)

    /**
     * Items from connect are cast to LiveEventResponse; an item of any other type ends the flow
     * with a ClassCastException.
     */
    override fun observeHistory(device: BluetoothDevice): Flow<LiveEventResponse> =
        rxSdk.connect(device).cast(LiveEventResponse::class.java).asFlow().flowOn(coroutineDispatcher)

    /**
     * withContext makes the Single subscribe and await on the dispatcher; an Rx error is rethrown
     * from this suspend call.
     */
    override suspend fun fetchSerialNumber(device: BluetoothDevice): String =
        withContext(coroutineDispatcher) { rxSdk.readSerialNumber(device).await() }

    override suspend fun fetchFirmwareVersion(device: BluetoothDevice): String =
        withContext(coroutineDispatcher) { rxSdk.readFirmwareVersion(device).await() }

    // Without an explicit timeout, 20 is used.
    override suspend fun fetchWithTimeout(device: BluetoothDevice, timeout: Long?): BikeData =
        withContext(coroutineDispatcher) { rxSdk.readWithTimeout(device, timeout ?: 20L).await() }
}
