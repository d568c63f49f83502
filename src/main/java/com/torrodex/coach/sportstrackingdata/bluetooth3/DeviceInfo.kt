/*
 * Describes a Bluetooth device by its platform object and its address.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth3

import android.bluetooth.BluetoothDevice

interface DeviceInfo {
    val device: BluetoothDevice
    val address: String
}
