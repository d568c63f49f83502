/*
 * Holds a share's nested "activity" object; only its JSON "id" is mapped.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities

import com.fasterxml.jackson.annotation.JsonProperty

data class StdActivityShareInner(
    @param:JsonProperty("id") @field:JsonProperty("id") val id: String
)
