package com.torrodex.coach.sportstrackingdata.deviceinfo

import android.bluetooth.BluetoothDevice
import io.reactivex.Single as t

interface DeviceInfoReader {

    /**
     * Every read takes the target device per call, so one reader can serve several devices.
     */
    fun getFirmwareRevisionRaw(device : BluetoothDevice) : t<ByteArray>

    fun getHardwareRevisionRaw(device : BluetoothDevice) : t<ByteArray>

    fun getSerialNumberRaw(device : BluetoothDevice) : t<ByteArray>

    fun getBatteryLevel(device : BluetoothDevice) : t<Int>

    fun getSoftwareRevisionRaw(device : BluetoothDevice) : t<ByteArray>
}
