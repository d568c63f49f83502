/*
 * Jackson-mapped read model of one piece of user equipment. The raw user reference, sport list and
 * optional sum-up map stay private and are exposed through lazily computed views, each built once
 * on first read.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.equipment

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdEquipment(
        @JsonProperty(value = "id") val id: Int,
        @JsonProperty(value = "category") val category: StdEquipmentCategory,
        @JsonProperty(value = "name") val name: String,
        @JsonProperty(value = "createdAt") val createdAt: DateTime,
        @JsonProperty(value = "updatedAt") val updatedAt: DateTime?,
        @JsonProperty(value = "brand") val brand: String,
        @JsonProperty(value = "user") private val _user: String,
        @JsonProperty(value = "sportsAutoAssigned") private val _sportsAutoAssigned: List<StdSportLight>,
        @JsonProperty(value = "sumups") private val _sumups: Map<Short, Int>?
) {
    /**
     * Derived from the raw user string through getLastFragment; callers see only this result,
     * never _user itself.
     */
    val userId: String by lazy { getLastFragment(_user) }
    val autoAssignedSportIds: List<Int> by lazy { _sportsAutoAssigned.map(StdSportLight::id) }
    /**
     * A missing or null sumups field becomes an empty map, so callers never handle null.
     */
    val sumups: Map<Short, Int> by lazy { _sumups ?: emptyMap() }
}
