/*
 * Outcome of a device scan: an error singleton, or a success holding the found devices in a list
 * that may be empty.
 */
package com.torrodex.coach.sportstrackingdata.connection

import android.bluetooth.BluetoothDevice

sealed interface ScanDeviceResult {
    data object ScanDeviceError : ScanDeviceResult {
        override fun toString(): String = "ScanDeviceError"
    }

    data class ScanDeviceSuccess(
        val bluetoothDeviceList: List<BluetoothDevice>,
    ) : ScanDeviceResult
}
