/*
 * Wraps a BluetoothDevice as a DeviceIdentity. Its hardware address serves as uuid, and the name,
 * read once at construction, serves as name.
 */
package com.torrodex.coach.sportstrackingdata.instructions

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity
import com.torrodex.connectedlocker.common.utils.CLLogger

class BluetoothDeviceInfo(val bluetoothDevice: BluetoothDevice) : DeviceIdentity {

    val address: String = bluetoothDevice.address
    val deviceName: String?

    init {
        // The name is read only here. A SecurityException is logged and leaves deviceName null,
        // which name turns into an empty string.
        deviceName = try {
            @SuppressLint("MissingPermission")
            bluetoothDevice.name
        } catch (e: SecurityException) {
            CLLogger.error(
                CLLogger.Domain(CLLogger.ModuleName.PAIRING, CLLogger.DomainName.PAIRING),
                message = "Error retrieving device name ",
                throwable = e
            )
            null
        }
    }

    override val name: String get() {
        return deviceName.orEmpty()
    }

    override val uuid: String get() {
        return address
    }

}
