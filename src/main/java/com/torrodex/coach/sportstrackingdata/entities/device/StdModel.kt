package com.torrodex.coach.sportstrackingdata.entities.device

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Model entity
 *
 * @property id model id
 * @property translatedNames model localized names, e.g. {"en": "ENGLISH NAME", "fr": "NOM FRANCAIS"}
 * @property hasNotificationChallenge is model compatible with subscribed challenges
 * @property hasNotificationRoute is model compatible with subscribed route
 * @property hasNotificationPoi is model compatible with subscribed Poi
 * @property hasCoaching is model compatible with coaching
 * @property usedForGlobalChallenge is model used for global challenge
 * @property active is model active
 * @property createdAt model creation date and time
 * @property updatedAt model update date and time
 * @property _brand model brand reference
 */
data class StdModel(
        @JsonProperty("id")
        val id: Int,

        @JsonProperty("translatedNames")
        val translatedNames: Map<String, String>,

        @JsonProperty("hasNotificationChallenge")
        val hasNotificationChallenge: Boolean,

        @JsonProperty("hasNotificationRoute")
        val hasNotificationRoute: Boolean,

        @JsonProperty("hasNotificationPoi")
        val hasNotificationPoi: Boolean,

        @JsonProperty("hasCoaching")
        val hasCoaching: Boolean,

        @JsonProperty("usedForGlobalChallenge")
        val usedForGlobalChallenge: Boolean,

        @JsonProperty("active")
        val active: Boolean,

        @JsonProperty("createdAt")
        val createdAt: DateTime,

        @JsonProperty("updatedAt")
        val updatedAt: DateTime?,

        @JsonProperty("brand")
        private val _brand: String
) {
    /**
     * Model brand id, parsed from the last fragment of the brand reference
     */
    val brandId: Int by lazy { _brand.getLastFragment().toInt() }
}
