/*
 * Builds a point-of-interest body. Every field defaults to null, so a partially filled object can
 * be created. The category and user ids go through ReferentialFormatter under their JSON names.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.poi

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdPointOfInterestPost(
    @param:JsonProperty("poiCategory") @field:JsonProperty("poiCategory") val category: Int? = null,
    @param:JsonProperty("name") @field:JsonProperty("name") val name: String? = null,
    @param:JsonProperty("description") @field:JsonProperty("description") val description: String? = null,
    @param:JsonProperty("latitude") @field:JsonProperty("latitude") val latitude: Double? = null,
    @param:JsonProperty("longitude") @field:JsonProperty("longitude") val longitude: Double? = null,
    @param:JsonProperty("user") @field:JsonProperty("user") val userId: String? = null
) {
    @JsonGetter("poiCategory") private fun formatPoiCategory() = ReferentialFormatter.formatPointOfInterestCategory(category)
    /**
     * Follows the same pattern for userId under the name user.
     */
    @JsonGetter("user") private fun formatUser() = ReferentialFormatter.formatUser(userId)
}
