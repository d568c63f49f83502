/*
 * Holds a goal payload for writing as JSON, all fields nullable, where the three annotated getters
 * supply the serialized startdate, datatype and user values instead of the raw fields.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.goal

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.formatDateISO
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdMeasureGoalPost(
        @JsonProperty("user")
        val user: String?,
        @JsonProperty("datatype")
        val metricId: Short?,
        @JsonProperty("initial")
        val initial: Int?,
        @JsonProperty("goal")
        val goal: Int?,
        @JsonProperty("startdate")
        val startDate: DateTime?) {

    /**
     * A null startDate yields null without calling formatDateISO.
     */
    @JsonGetter("startdate")
    private fun formatDate() = startDate?.let { formatDateISO(it) }

    /**
     * metricId is passed even when null, so ReferentialFormatter decides how a missing datatype is
     * written.
     */
    @JsonGetter("datatype")
    private fun formatMetric() = ReferentialFormatter.formatDataType(metricId)

    @JsonGetter("user")
    private fun formatUser() = ReferentialFormatter.formatUser(user)
}
