package com.torrodex.coach.sportstrackingdata.entities.activities.post

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ALWAYS keeps null images or comment in the output as explicit nulls rather than dropping the
 * fields.
 */
@JsonInclude(JsonInclude.Include.ALWAYS)
data class StdActivityImageUpdateBody (

    @JsonProperty("images") val images: List<String>? = null,
    @JsonProperty("comment") val comment: String? = null
)
