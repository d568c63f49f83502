/*
 * Holds one stored value for a user, read from JSON by Jackson and keyed by a StorageKey. The user
 * field arrives as a raw string.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.storage

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdStorage(
        @JsonProperty("id")
        val id: Int,
        @JsonProperty("value")
        val value: String,
        @JsonProperty("createdAt")
        val createdAt: DateTime,
        @JsonProperty("updatedAt")
        val updatedAt: DateTime,
        @JsonProperty("storageKey")
        val storageKey: StorageKey,
        @JsonProperty("user")
        private val _user: String
) {
    /**
     * Computed once, on first read, from getLastFragment of the raw user string. It is not a
     * constructor property, so equals, hashCode and copy ignore it.
     */
    val userId: String by lazy { _user.getLastFragment() }
}
