/*
 * Builds the body for creating a device setting: every field is nullable and mutable, and the
 * userDevice field is rewritten when the object is serialized.
 */
package com.torrodex.coach.sportstrackingdata.entities.device

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdDeviceSettingPost(

        @JsonProperty("name")
        var name: String?,

        @JsonProperty("value")
        var value: String?,

        @JsonProperty("userDevice")
        var userDevice: String?
) {
        /**
         * On serialization, Jackson writes the userDevice key from the value this private getter
         * returns, which is ReferentialFormatter.formatDevice applied to the field.
         */
        @JsonGetter("userDevice")
        private fun formatUserDevice(): String? {
                return ReferentialFormatter.formatDevice(userDevice)
        }

}
