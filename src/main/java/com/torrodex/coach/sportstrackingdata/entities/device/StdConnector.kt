/*
 * Connector record read through Jackson, with each JSON key mapped to a field by @JsonProperty;
 * dates are Joda DateTime values, and only updatedAt may be missing or null.
 */
package com.torrodex.coach.sportstrackingdata.entities.device

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdConnector(
        @JsonProperty("id")
        val id: Int,
        @JsonProperty("translatedNames")
        val translatedNames: Map<String, String>,
        @JsonProperty("version")
        val version: String,
        @JsonProperty("connector")
        val connector: String,
        @JsonProperty("active")
        val active: Boolean,
        @JsonProperty("createdAt")
        val createdAt: DateTime,
        @JsonProperty("updatedAt")
        val updatedAt: DateTime?
)
