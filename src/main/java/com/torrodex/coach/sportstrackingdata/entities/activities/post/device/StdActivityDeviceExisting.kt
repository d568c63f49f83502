package com.torrodex.coach.sportstrackingdata.entities.activities.post.device

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonValue

/**
 * A device the user already has, written as its referential path instead of an object.
 */
class StdActivityDeviceExisting(
        val deviceId: String
): StdActivityDevice {

        @JsonValue
        private fun formatDevice(): String? = ReferentialFormatter.formatDevice(deviceId)
}
