/*
 * Body for creating a favorite, with every field optional and defaulting to null. Two getters take
 * over how user and type are written.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.favorite

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdUserFavoritePost(
    @JsonProperty("user") @field:JsonProperty("user") val userId: String? = null,
    @JsonProperty("type") @field:JsonProperty("type") val type: StdUserFavoriteType? = null,
    @JsonProperty("provider") @field:JsonProperty("provider") val provider: StdProviderType? = null,
    @JsonProperty("value") @field:JsonProperty("value") val value: String? = null
) {
    /**
     * Writes the user id in the form ReferentialFormatter.formatUser returns rather than as given.
     */
    @JsonGetter("user")
    private fun formatUser(): String? = ReferentialFormatter.formatUser(userId)

    @JsonGetter("type")
    private fun formatUserFavoriteType(): String? {
        // Sends the enum's wire string, so a null type or UNKNOWN, whose rawValue is null, is
        // written as null.
        return type?.rawValue
    }
}
