/*
 * Lists the states the Bluetooth adapter can be reported in.
 */
package com.torrodex.csp.bluetoothmodules.bleconnector.models

enum class BluetoothState {
    BLUETOOTH_ON, BLUETOOTH_OFF, BLUETOOTH_ERROR, BLUETOOTH_NOT_AVAILABLE
}
