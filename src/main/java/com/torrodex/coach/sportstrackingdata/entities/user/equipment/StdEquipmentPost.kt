/*
 * Request body for creating or updating equipment, where every field is optional. The private
 * Jackson getters replace category, sports and user with their wire forms when the object is
 * serialized.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.equipment

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdEquipmentPost
(
        @JsonProperty(value = "category") val category: StdEquipmentCategory? = null,
        @JsonProperty(value = "name") val name: String? = null,
        @JsonProperty(value = "brand") val brand: String? = null,
        @JsonProperty(value = "user") val userId: String? = null,
        @JsonProperty(value = "sportsAutoAssigned") val sportsAutoAssigned: List<Int>? = null) {

    @JsonGetter(value = "category")
    private fun formatCategory(): String? {
        // Both a null category and UNKNOWN serialize as null.
        return category?.rawValue
    }

    @JsonGetter(value = "sportsAutoAssigned")
    private fun formatSports(): List<String>? {
        // mapNotNull drops ids whose formatted reference is null, so the output can be shorter
        // than sportsAutoAssigned.
        return sportsAutoAssigned?.mapNotNull { ReferentialFormatter.formatSport(it) }
    }

    @JsonGetter(value = "user")
    private fun formatUser(): String? {
        // userId is passed on even when null; the output then depends on
        // ReferentialFormatter.formatUser.
        return ReferentialFormatter.formatUser(userId)
    }
}
