/*
 * Read-only extension giving a Bluetooth device's advertised name, or a fixed placeholder when
 * none.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth5

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

val BluetoothDevice.deviceName: String
    @SuppressLint("MissingPermission")
    get() = name ?: "UNKNWON"
