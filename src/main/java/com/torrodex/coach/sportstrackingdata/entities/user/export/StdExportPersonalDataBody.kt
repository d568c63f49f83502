/*
 * Request body holding the activities format as a plain string, written and read under the
 * snake_case key activities_format.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.export

import com.fasterxml.jackson.annotation.JsonProperty

data class StdExportPersonalDataBody(@JsonProperty("activities_format") @field:JsonProperty("activities_format") val activitiesFormat: String) {

}
