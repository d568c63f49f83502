/*
 * Storage operations for enrolled devices. Reads return SQLDelight Queries that must be executed
 * to yield rows, and writes take plain values.
 */
package com.torrodex.coach.sportstrackingdata.db

import com.squareup.sqldelight.Query

interface EnrolledDeviceDao {

    fun getEnrolledDevice(userId: String, deviceId: String): Query<EnrolledDevice>

    fun getDevicesForUser(userId: String): Query<EnrolledDevice>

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
     * Matches on user, model and serial together, so the same serial under another user or model
     * is a separate row.
     */
    fun findDeviceBySerial(
        userId: String,
        deviceModelId: String,
        serialNumber: String
    ): Query<EnrolledDevice>

    fun updateDeviceEpc(serialNumber: String, epc: String)
}
