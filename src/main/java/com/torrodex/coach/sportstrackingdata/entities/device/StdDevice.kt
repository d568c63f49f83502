/*
 * Device record read through Jackson. Firmware, model and user arrive as strings and are kept
 * private. The public ids are derived lazily from the last fragment of each string, so reading the
 * JSON never depends on those conversions.
 */
package com.torrodex.coach.sportstrackingdata.entities.device

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdDevice(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("serial")
        val serialNumber: String,
        @JsonProperty("createdAt")
        val createdAt: DateTime,
        @JsonProperty("updatedAt")
        val updatedAt: DateTime,
        @JsonProperty("lastConnectedAt")
        val lastConnectedAt: DateTime?,
        @JsonProperty("firmware")
        private val _firmware: String,
        @JsonProperty("model")
        private val _model: String,
        @JsonProperty("user")
        private val _user: String
) {
    /**
     * Computed on first read and cached after that; toInt throws NumberFormatException when the
     * fragment is not a decimal integer, and it does so on every read.
     */
    val firmwareId: Int by lazy { _firmware.getLastFragment().toInt() }
    val modelId: Int by lazy { _model.getLastFragment().toInt() }
    /**
     * Kept as a string without any numeric conversion.
     */
    val userId: String by lazy { _user.getLastFragment() }
}
