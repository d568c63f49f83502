/*
 * Request body for a storage entry. Every field is optional and defaults to null. Jackson writes
 * user and storageKey through the formatter getters below, not as the raw values.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.storage

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

data class StdStoragePost(
        @JsonProperty("user")
        val userId: String? = null,
        @JsonProperty("value")
        val content: String? = null,
        @JsonProperty("storageKey")
        val key: StorageKey? = null
) {

    /**
     * Marked as the storageKey getter, so the key is written in whatever form
     * ReferentialFormatter.formatStorageKey returns, including for a null key.
     */
    @JsonGetter("storageKey")
    private fun formatStorageKey(): String? {
        return ReferentialFormatter.formatStorageKey(key)
    }

    @JsonGetter("user")
    private fun formatUser(): String? {
        return ReferentialFormatter.formatUser(userId)
    }
}
