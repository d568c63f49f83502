package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.device2.CLEnrolledDevice
import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity

/*
 * The stored enrollment row as the SDK hands it out.
 */

/** The enrolled device without its certificate and Bluetooth address. */
internal fun EnrolledDevice.toCLEnrolledDevice(): CLEnrolledDevice =
    CLEnrolledDevice(userId, thingName, modelId, serialNumber, epc)

/**
 * The device's identity: named after its serial number (as at enrollment), identified by its
 * Bluetooth address.
 */
internal fun EnrolledDevice.toDeviceIdentity(): DeviceIdentity {
    // Both properties are initialised here, so the identity holds the row's values as they were
    // when it was built, not on each access.
    val device = this
    return object : DeviceIdentity {
        override val name: String = device.serialNumber
        override val uuid: String = device.bluetoothUniqueId
    }
}
