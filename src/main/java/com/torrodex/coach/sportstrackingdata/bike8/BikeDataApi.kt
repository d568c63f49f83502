package com.torrodex.coach.sportstrackingdata.bike8

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.devicedata.DeviceConnector
import io.reactivex.Observable as i0
import io.reactivex.Single
import io.reactivex.Single as t
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData

/**
 * Read and observe calls for one BluetoothDevice at a time. BikeSensorRepository adapts each call
 * for coroutine callers.
 */
interface BikeDataApi : DeviceConnector{
    fun readSerialNumber(device: BluetoothDevice): t<String>
    fun observeBikeData(device: BluetoothDevice): i0<SlowSensorData>
    fun observeBikeState(device: BluetoothDevice): i0<FastSensorData>
    /**
     * timeout is a non-null Long here. BikeSensorRepository supplies the default when its own
     * caller passes null.
     */
    fun readWithTimeout(device: BluetoothDevice, timeout: Long): Single<*>
    fun readFirmwareVersion(device: BluetoothDevice): t<String>
}
