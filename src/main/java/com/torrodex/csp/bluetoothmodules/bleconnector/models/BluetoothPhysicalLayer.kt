/*
 * Maps the LE 1M and 2M PHY choices to Android's PHY bitmask constants.
 */
package com.torrodex.csp.bluetoothmodules.bleconnector.models

import android.bluetooth.BluetoothDevice

enum class BluetoothPhysicalLayer(val value: Int) {
    PHY_1M(BluetoothDevice.PHY_LE_1M_MASK), PHY_2M(BluetoothDevice.PHY_LE_2M_MASK)
}
