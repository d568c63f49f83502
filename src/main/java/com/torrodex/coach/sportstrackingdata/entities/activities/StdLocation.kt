/*
 * Holds one geographic point, with latitude and longitude required and elevation optional, mapped
 * to JSON by Jackson.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities

import com.fasterxml.jackson.annotation.JsonProperty

data class StdLocation(
    @JsonProperty("latitude")
    val latitude : Double,

    @JsonProperty("longitude")
    val longitude: Double,

    @JsonProperty("elevation")
    val elevation: Double?
)
