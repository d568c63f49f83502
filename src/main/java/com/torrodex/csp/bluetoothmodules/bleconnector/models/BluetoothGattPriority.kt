/*
 * Wraps the three BluetoothGatt connection priority constants as typed choices; value holds the
 * raw int.
 */
package com.torrodex.csp.bluetoothmodules.bleconnector.models

import android.bluetooth.BluetoothGatt

enum class BluetoothGattPriority(val value: Int) {
    HIGH(BluetoothGatt.CONNECTION_PRIORITY_HIGH),

    BALANCED(BluetoothGatt.CONNECTION_PRIORITY_BALANCED),

    LOW_POWER(BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER)
}
