/*
 * Defines the coroutine view of a bike: three live Flows for fast sensors, slow sensors and
 * history events, plus suspend reads for serial number, firmware version and full BikeData.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import kotlinx.coroutines.flow.Flow
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData
import com.torrodex.coach.sportstrackingdata.telemetry.LiveEventResponse

interface CoroutineDeviceApi {
    fun observeStatus(device: BluetoothDevice): Flow<FastSensorData>
    fun observeReadings(device: BluetoothDevice): Flow<SlowSensorData>
    fun observeHistory(device: BluetoothDevice): Flow<LiveEventResponse>

    suspend fun fetchSerialNumber(device: BluetoothDevice): String
    suspend fun fetchFirmwareVersion(device: BluetoothDevice): String
    /**
     * A null timeout is allowed; BikeSensorRepository replaces it with 20.
     */
    suspend fun fetchWithTimeout(device: BluetoothDevice, timeout: Long?): BikeData
}
