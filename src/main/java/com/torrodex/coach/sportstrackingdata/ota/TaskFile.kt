package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

/**
 * File entry listed in a [ManifestV2].
 *
 * @property [id] the file identifier.
 * @property [url] the URL of the file.
 * @property [sha256] the SHA-256 hash of the file.
 */
class TaskFile {

    /**
     * Private, so callers reach only the URL and digest; the id still takes part in equality.
     */
    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("url")
    lateinit var url: String
        private set

    @SerializedName("sha256")
    lateinit var sha256: String
        private set

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TaskFile -> false
        id != other.id -> false
        url != other.url -> false
        sha256 != other.sha256 -> false
        else -> true
    }

    /**
     * Combines id, url and sha256 in that order with factor 31, consistent with equals.
     */
    override fun hashCode() = (id.hashCode() * 31 + url.hashCode()) * 31 + sha256.hashCode()

    override fun toString() = "TaskFile(id=$id, url=$url, sha256=$sha256)"
}
