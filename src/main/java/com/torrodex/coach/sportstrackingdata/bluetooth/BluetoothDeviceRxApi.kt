/*
 * Declares Rx calls to pair, unpair, connect and disconnect a BluetoothDevice, each emitting one
 * String, plus the reads inherited from DeviceInfoReader.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.deviceinfo.DeviceInfoReader
import io.reactivex.Single

interface BluetoothDeviceRxApi:DeviceInfoReader{

    fun pairDevice(device: BluetoothDevice): Single<String>

    fun unpairDevice(device: BluetoothDevice): Single<String>

    fun connectDevice(device: BluetoothDevice): Single<String>

    fun disconnectDevice(device: BluetoothDevice): Single<String>

}
