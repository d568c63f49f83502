/*
 * Maps one storage key record from JSON, each parameter bound to the same-named field.
 */
package com.torrodex.coach.sportstrackingdata.entities.reference

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Only updatedAt and comment may be null.
 */
data class StdStorageKey(
    @JsonProperty("id") val id: Int,
    @JsonProperty("slug") val slug: String,
    @JsonProperty("active") val active: Boolean,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime?,
    @JsonProperty("comment") val comment: String?
)
