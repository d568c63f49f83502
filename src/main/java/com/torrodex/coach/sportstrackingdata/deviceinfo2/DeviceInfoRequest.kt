/*
 * Lists the device-info operations: one raw read per text value, plus a single read and a
 * subscription for battery level.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo2

import com.torrodex.coach.sportstrackingdata.identifier.EnumIdentifiable

internal enum class DeviceInfoRequest : EnumIdentifiable<DeviceInfoRequest> {
    GET_SERIAL_NUMBER_RAW,
    GET_HARDWARE_REVISION_RAW,
    GET_FIRMWARE_REVISION_RAW,
    GET_SOFTWARE_REVISION_RAW,
    GET_MANUFACTURER_NAME_RAW,
    GET_BATTERY_LEVEL,
    OBSERVE_BATTERY_LEVEL;

    /**
     * Each constant returns itself as its identifier, so the enum is its own key under
     * EnumIdentifiable.
     */
    override val identifier: DeviceInfoRequest get() = this
}
