/*
 * Maps a stored goal read from JSON into typed fields, keeping the raw user and datatype strings
 * private and exposing values derived from them through getLastFragment.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.goal

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdMeasureGoal(
        @JsonProperty("id")
        val id: Int,
        @JsonProperty("initial")
        val initial: Int,
        @JsonProperty("goal")
        val goal: Int,
        @JsonProperty("startdate")
        val startDate: DateTime,
        @JsonProperty("createdAt")
        val createdAt: DateTime,
        @JsonProperty("updatedAt")
        val updatedAt: DateTime,
        @JsonProperty("user")
        private val _user: String,
        @JsonProperty("datatype")
        private val _datatype: String) {

    val userId by lazy { getLastFragment(_user) }

    /**
     * Computed on first access, so a fragment that is not a whole number within Short range throws
     * NumberFormatException then, not during deserialization.
     */
    val metricId by lazy { getLastFragment(_datatype).toShort() }
}
