/*
 * Tag with its count; JSON field tag fills the title property.
 */
package com.torrodex.coach.sportstrackingdata.entities.user

import com.fasterxml.jackson.annotation.JsonProperty

data class StdTag(
    @JsonProperty("tag") val title: String,
    @JsonProperty("count") val count: Int
)
