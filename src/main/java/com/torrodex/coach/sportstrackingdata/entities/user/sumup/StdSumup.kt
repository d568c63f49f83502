/*
 * Holds one summary value for a user, sport and data type, read from JSON. The sport, datatype and
 * user fields arrive as raw strings and become typed ids on first access.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.sumup

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdSumup(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("type")
        val type: String,
        @JsonProperty("value")
        val value: Int,
        @JsonProperty("period")
        val period: String,
        @JsonProperty("createdAt")
        val createdAt: DateTime,
        @JsonProperty("updatedAt")
        val updatedAt: DateTime,
        @JsonProperty("sport")
        private val _sport: String,
        @JsonProperty("datatype")
        private val _datatype: String,
        @JsonProperty("user")
        private val _user: String
) {
    val userId: String by lazy { _user.getLastFragment() }
    /**
     * toShort throws NumberFormatException on first read if the fragment is not a number in Short
     * range; for example, 70000 fails here.
     */
    val dataTypeId: Short by lazy { _datatype.getLastFragment().toShort() }
    val sportId: Int by lazy { _sport.getLastFragment().toInt() }
}
