/*
 * Request body for a measure. Jackson serializes date, datatype and user through the private
 * getters below, so the JSON carries formatted strings rather than the raw DateTime, Short and
 * user values.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.measure

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.formatDateISO
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

internal data class StdMeasurePost(
    @JsonProperty("user") val user: String? = null,
    @JsonProperty("datatype") val metricId: Short?,
    @JsonProperty("value") val value: Int?,
    @JsonProperty("date") val date: DateTime?
) {
    /**
     * A null date stays null instead of reaching formatDateISO.
     */
    @JsonGetter("date")
    private fun formatDate(): String? = date?.let { formatDateISO(it) }

    @JsonGetter("datatype")
    private fun formatMetric(): String? = ReferentialFormatter.formatDataType(metricId)

    @JsonGetter("user")
    private fun formatUser(): String? = ReferentialFormatter.formatUser(user)
}
