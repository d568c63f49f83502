/*
 * Contract for reading device-information values from a BluetoothDevice; each getter returns a
 * Single, with revisions and the serial number as raw bytes and the battery level as Int.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo

import android.bluetooth.BluetoothDevice
import io.reactivex.Single

interface DeviceInfoReader {

    fun getFirmwareRevisionRaw(device : BluetoothDevice) : Single<ByteArray>

    fun getHardwareRevisionRaw(device : BluetoothDevice) : Single<ByteArray>

    fun getSerialNumberRaw(device : BluetoothDevice) : Single<ByteArray>

    fun getBatteryLevel(device : BluetoothDevice) : Single<Int>

    fun getSoftwareRevisionRaw(device : BluetoothDevice) : Single<ByteArray>
}
