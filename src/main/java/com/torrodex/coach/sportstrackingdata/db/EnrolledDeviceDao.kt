package com.torrodex.coach.sportstrackingdata.db

import com.squareup.sqldelight.Query as a

interface EnrolledDeviceDao {

    fun getEnrolledDevice(userId: String, deviceId: String): a<EnrolledDevice>

    fun getDevicesForUser(userId: String): a<EnrolledDevice>

    fun insertEnrolledDevice(
        userId: String,
        deviceId: String,
        thingId: String,
        thingName: String,
        deviceModelId: String,
        epc: String?,
        bluetoothUniqueId: String
    )

    /**
     * Looks a device up by user, model and serial number rather than by device id.
     */
    fun findDeviceBySerial(
        userId: String,
        deviceModelId: String,
        serialNumber: String
    ): a<EnrolledDevice>

    /**
     * Changes the epc by serial number alone, without a user or model filter.
     */
    fun updateDeviceEpc(serialNumber: String, epc: String)
}
