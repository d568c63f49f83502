/*
 * Holds one device setting read from JSON; the owning device stays as the raw userDevice string,
 * and deviceId is derived from it.
 */
package com.torrodex.coach.sportstrackingdata.entities.device

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdDeviceSetting(

        @JsonProperty("id")
        val id: Int,

        @JsonProperty("name")
        val name: String,

        @JsonProperty("value")
        val value: String,

        @JsonProperty("createdAt")
        val createdAt: DateTime,

        @JsonProperty("updatedAt")
        val updatedAt: DateTime,

        @JsonProperty("userDevice")
        val _userDevice: String
) {
        /**
         * Computed by getLastFragment on first access, then cached; being declared in the class
         * body, it is left out of the data class equals, hashCode, toString and copy.
         */
        val deviceId by lazy {
                getLastFragment(_userDevice)
        }

}
