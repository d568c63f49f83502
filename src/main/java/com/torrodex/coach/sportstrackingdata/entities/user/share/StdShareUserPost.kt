/*
 * Request body for a user share. The JsonGetter builds the serialized user value by passing userId
 * through ReferentialFormatter.formatUser, and that result may be null.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.share

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdShareUserPost(
  @JsonProperty("user")
  @field:JsonProperty("user")
  val userId: String
) {
  @JsonGetter("user")
  private fun formatUser(): String? = ReferentialFormatter.formatUser(userId)
}
