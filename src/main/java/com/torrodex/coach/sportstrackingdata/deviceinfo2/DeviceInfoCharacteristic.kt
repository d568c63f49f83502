/*
 * Names the device information values, each tagged with a string id that matches its constant
 * name.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo2

internal enum class DeviceInfoCharacteristic(val id: String) {
    BATTERY_LEVEL("BATTERY_LEVEL"),
    FIRMWARE_REVISION("FIRMWARE_REVISION"),
    HARDWARE_REVISION("HARDWARE_REVISION"),
    MANUFACTURER_NAME("MANUFACTURER_NAME"),
    SERIAL_NUMBER("SERIAL_NUMBER"),
    SOFTWARE_REVISION("SOFTWARE_REVISION")
}
