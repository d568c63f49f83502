package com.torrodex.coach.sportstrackingdata.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represent an uploaded file.
 */
data class StdUploadResult internal constructor(
    /**
     * The address where the uploaded file can be read, e.g. to put it in an activity's images.
     */
    @JsonProperty("url")
    val url: String
)
