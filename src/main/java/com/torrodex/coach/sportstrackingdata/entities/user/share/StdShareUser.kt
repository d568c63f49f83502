/*
 * Holds a share record read from JSON. It keeps the raw user value private and exposes userId,
 * which is derived lazily through getLastFragment on first access.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.share

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdShareUser(
  @JsonProperty("id")
  @field:JsonProperty("id")
  val id: String,
  @JsonProperty("createdAt")
  @field:JsonProperty("createdAt")
  val createdAt: DateTime?,
  @JsonProperty("updatedAt")
  @field:JsonProperty("updatedAt")
  val updatedAt: DateTime?,
  @JsonProperty("user")
  @field:JsonProperty("user")
  private val _user: String
) {
  val userId: String by lazy { _user.getLastFragment() }
}
