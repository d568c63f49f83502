/*
 * Carries an activity id and an optional comment; ALWAYS inclusion means a null comment is still
 * written, as null.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities.post

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.ALWAYS)
data class StdActivityCommentUpdateBody (

    @JsonProperty("activityId") val activityId: String,
    @JsonProperty("comment") val comment: String? = null
)
