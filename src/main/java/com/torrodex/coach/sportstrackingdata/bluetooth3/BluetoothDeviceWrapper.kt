/*
 * Wraps a BluetoothDevice as DeviceInfo, reading its address on each access.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth3

import android.bluetooth.BluetoothDevice

class BluetoothDeviceWrapper(override val device: BluetoothDevice) : DeviceInfo {
    override val address: String
        get() = device.address
}
