/*
 * Fixed event types, each with a display label and a topic path segment; path(version) renders
 * "<path>_v<version>", so DEVICE_ERROR with 2 gives "device_error_v2".
 */
package com.torrodex.coach.sportstrackingdata.yd

enum class StandardEventType(
    val description: String,
    val path: String
) : EventType {
    CAN_EVENT(description = "CAN Event", path = "can_event"),
    CUMULATED_STATISTICS(description = "Cumulated Statistics", path = "cumulated_statistics"),
    DEVICE_ATTRIBUTES(description = "Device Attributes", path = "device_attributes"),
    DEVICE_ERROR(description = "Device Error", path = "device_error"),
    DEVICE_FIRMWARE(description = "Device Firmware", path = "device_firmware"),
    ERROR_MESSAGE(description = "Error Message", path = "error_message"),
    GEOLOCATION_EVENT(description = "Geolocation Event", path = "geolocation_event"),
    SESSION_STATISTICS(description = "Session Statistics", path = "session_statistics"),
    /**
     * Its path is "other", so when DktIotTopic parses a string, any string starting with "other"
     * maps here.
     */
    OTHER_EVENT(description = "Other Event", path = "other");

    override fun path(version: Int) = "${path}_v$version"

    companion object
}
