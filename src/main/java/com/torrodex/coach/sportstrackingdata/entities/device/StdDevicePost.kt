/*
 * Request body for creating a device. Its fields are mutable and default to null, so a caller can
 * fill them one at a time. When serialized, the three @JsonGetter methods supply the values
 * written under firmware, model and user.
 */
package com.torrodex.coach.sportstrackingdata.entities.device

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdDevicePost(
        @JsonProperty("serial") var serial: String? = null,
        @JsonProperty("model") var model: Int? = null,
        @JsonProperty("firmware") var firmware: Int? = null,
        @JsonProperty("user") var userId: String? = null
) {
    @JsonGetter("firmware") private fun formatFirmware() = ReferentialFormatter.formatFirmware(firmware)
    @JsonGetter("model") private fun formatModel() = ReferentialFormatter.formatModel(model)
    @JsonGetter("user") private fun formatUser() = ReferentialFormatter.formatUser(userId)
}
