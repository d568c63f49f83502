/*
 * Suspending read of one integer value from a Bluetooth device.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import android.bluetooth.BluetoothDevice

interface DeviceValueReader {
    suspend fun awaitDeviceValue(device: BluetoothDevice): Int
}
