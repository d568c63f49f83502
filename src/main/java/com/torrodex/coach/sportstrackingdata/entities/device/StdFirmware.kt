/*
 * Holds one firmware release read from JSON, including its flags and Joda timestamps; the model
 * stays as a raw string, and its numeric id is derived from it.
 */
package com.torrodex.coach.sportstrackingdata.entities.device

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdFirmware(

        @JsonProperty("id")
        val id: Int,

        @JsonProperty("version")
        val version: String,

        @JsonProperty("revisionDate")
        val revisionDate: DateTime,

        @JsonProperty("isLastFirmware")
        val isLastFirmware: Boolean,

        @JsonProperty("active")
        val active: Boolean,

        @JsonProperty("createdAt")
        val createdAt: DateTime,

        @JsonProperty("updatedAt")
        val updatedAt: DateTime,

        @JsonProperty("model")
        private val _model: String
) {
        /**
         * toInt throws NumberFormatException when the fragment is not an integer. Because the
         * value is lazy, that error appears on first read of modelId rather than during
         * deserialization.
         */
        val modelId by lazy {
                getLastFragment(_model).toInt()
        }

}
