/*
 * Refers to a user's equipment by its integer id alone.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities

import com.fasterxml.jackson.annotation.JsonProperty

data class StdUserEquipment(

    @JsonProperty("id")
    val id: Int
)
