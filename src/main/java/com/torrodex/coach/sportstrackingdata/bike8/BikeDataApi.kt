package com.torrodex.coach.sportstrackingdata.bike8

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.devicedata.DeviceConnector
import io.reactivex.Observable as i0
import io.reactivex.Single
import io.reactivex.Single as t
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData
import com.torrodex.coach.sportstrackingdata.bike2.BikeEnrollmentListener
import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi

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
    fun readWithTimeout(device: BluetoothDevice, timeout: Long): Single<BikeData>
    fun readFirmwareVersion(device: BluetoothDevice): t<String>

    /** The client the serial number and firmware revision are read through. */
    val gattSdk: BluetoothDeviceRxApi

    /** The enrollment participants bound to this reader. */
    val handlers: List<BikeEnrollmentListener>

    fun getLiveFastSensors(device: BluetoothDevice): i0<FastSensorData>

    fun getLiveSlowSensors(device: BluetoothDevice): i0<SlowSensorData>

    fun getSerialNumber(device: BluetoothDevice): t<String>

    /** All bike data in one read; [timeoutSeconds] bounds the whole read. */
    fun getBikeData(device: BluetoothDevice, timeoutSeconds: Long): t<BikeData>

    fun getFirmwareRevision(device: BluetoothDevice): t<String>
}
