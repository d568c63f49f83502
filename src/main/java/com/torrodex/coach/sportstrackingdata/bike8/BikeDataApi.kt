/*
 * Declares the reactive contract for reading a bike over Bluetooth. One-shot reads return RxJava
 * Singles and live sensor streams return Observables, each keyed by the BluetoothDevice passed in.
 * It extends DeviceConnector, whose connect stream BikeSensorRepository casts to history events.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.devicedata.DeviceConnector
import io.reactivex.Observable
import io.reactivex.Single
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData
import com.torrodex.coach.sportstrackingdata.bike2.BikeEnrollmentListener
import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi

interface BikeDataApi : DeviceConnector{
    fun readSerialNumber(device: BluetoothDevice): Single<String>
    fun observeBikeData(device: BluetoothDevice): Observable<SlowSensorData>
    fun observeBikeState(device: BluetoothDevice): Observable<FastSensorData>
    fun readWithTimeout(device: BluetoothDevice, timeout: Long): Single<BikeData>
    fun readFirmwareVersion(device: BluetoothDevice): Single<String>

    /** The client the serial number and firmware revision are read through. */
    val gattSdk: BluetoothDeviceRxApi

    /** The enrollment participants bound to this reader. */
    val handlers: List<BikeEnrollmentListener>

    /**
     * The get* methods below form a second set alongside the read* and observe* ones;
     * BikeSensorRepository calls only the read* and observe* set plus connect.
     */
    fun getLiveFastSensors(device: BluetoothDevice): Observable<FastSensorData>

    fun getLiveSlowSensors(device: BluetoothDevice): Observable<SlowSensorData>

    fun getSerialNumber(device: BluetoothDevice): Single<String>

    /** All bike data in one read; [timeoutSeconds] bounds the whole read. */
    fun getBikeData(device: BluetoothDevice, timeoutSeconds: Long): Single<BikeData>

    fun getFirmwareRevision(device: BluetoothDevice): Single<String>
}
