package com.torrodex.coach.sportstrackingdata.bluetooth

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.deviceinfo.DeviceInfoReader
import com.torrodex.coach.sportstrackingdata.completable.CommandValue

/**
 * Each call returns a CommandValue for the device operation instead of blocking.
 */
interface BluetoothDeviceRxApi:DeviceInfoReader{

    fun pairDevice(device: BluetoothDevice): CommandValue

    fun unpairDevice(device: BluetoothDevice): CommandValue

    fun connectDevice(device: BluetoothDevice): CommandValue

    fun disconnectDevice(device: BluetoothDevice): CommandValue

}
