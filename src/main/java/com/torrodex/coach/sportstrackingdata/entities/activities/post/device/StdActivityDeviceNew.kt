/*
 * Describes a device belonging to a user, read from JSON with numeric firmware and model codes, a
 * serial number and a user id; on output, private getters replace firmware, model and user with
 * ReferentialFormatter's string forms, while "sn" is written unchanged.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities.post.device

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

class StdActivityDeviceNew(
        @JsonProperty("firmware")
        var firmware: Int,

        @JsonProperty("model")
        var model: Int,

        @JsonProperty("sn")
        var serialNumber: String,

        @JsonProperty("user")
        var userId: String

): StdActivityDevice {

        @JsonGetter("firmware")
        private fun formatFirmware(): String? = ReferentialFormatter.formatFirmware(firmware)

        @JsonGetter("model")
        private fun formatModel(): String? = ReferentialFormatter.formatModel(model)

        @JsonGetter("user")
        private fun formatUser(): String? = ReferentialFormatter.formatUser(userId)
}
