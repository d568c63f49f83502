/*
 * Outcome of a connect attempt, as four cases. Only the success case carries data, the
 * BluetoothDevice. The other three are singletons whose toString returns their own names.
 */
package com.torrodex.coach.sportstrackingdata.connection

import android.bluetooth.BluetoothDevice

sealed interface ConnectDeviceResult {
    data object ConnectDeviceTimeOut : ConnectDeviceResult {
        override fun toString(): String = "ConnectDeviceTimeOut"
    }

    data object ConnectDeviceError : ConnectDeviceResult {
        override fun toString(): String = "ConnectDeviceError"
    }

    data class ConnectDeviceSuccess(
        val bluetoothDevice: BluetoothDevice,
    ) : ConnectDeviceResult

    data object NoPreviousDeviceError : ConnectDeviceResult {
        override fun toString(): String = "NoPreviousDeviceError"
    }
}
