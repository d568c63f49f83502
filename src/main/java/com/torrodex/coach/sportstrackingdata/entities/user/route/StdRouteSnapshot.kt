/*
 * Holds a route snapshot read from JSON, where the key libelle fills name and each constructor
 * parameter and its field share one key. The raw user value stays private, and callers read userId
 * instead.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.route

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdRouteSnapshot(
  @JsonProperty("id")
  @field:JsonProperty("id")
  val id: String,
  @JsonProperty("libelle")
  @field:JsonProperty("libelle")
  val name: String,
  @JsonProperty("distance")
  @field:JsonProperty("distance")
  val distance: Int?,
  @JsonProperty("ascendant")
  @field:JsonProperty("ascendant")
  val ascendant: Int?,
  @JsonProperty("descendant")
  @field:JsonProperty("descendant")
  val descendant: Int?,
  @JsonProperty("createdAt")
  @field:JsonProperty("createdAt")
  val createdAt: DateTime?,
  @JsonProperty("updatedAt")
  @field:JsonProperty("updatedAt")
  val updatedAt: DateTime?,
  @JsonProperty("locations")
  @field:JsonProperty("locations")
  val locations: List<StdLocation>?,
  @JsonProperty("user")
  @field:JsonProperty("user")
  private val _user: String
) {
  /**
   * Derived once, on first read, from the raw user value through getLastFragment. Since it is
   * declared in the body, it is left out of the generated equals, hashCode and copy.
   */
  val userId: String by lazy { _user.getLastFragment() }
}
