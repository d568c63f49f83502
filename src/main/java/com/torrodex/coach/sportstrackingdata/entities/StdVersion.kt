package com.torrodex.coach.sportstrackingdata.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represent the standard version.
 */
data class StdVersion internal constructor(
    /**
     * The version number.
     */
    @JsonProperty("version")
    val version: String
)
