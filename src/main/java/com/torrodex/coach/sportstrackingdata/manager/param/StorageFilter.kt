package com.torrodex.coach.sportstrackingdata.manager.param

/**
 * Each criterion holds either a single value or a list, never both, because the builder setters
 * clear the other.
 */
class StorageFilter private constructor(
    private val userId: String?,
    private val userIds: List<String>?,
    private val storageKey: Int?,
    private val storageKeys: List<Int>?,
    private val slug: String?,
    private val slugs: List<String>?

) {

    /**
     * User ids
     */
    internal val userIdsList: List<String>?
        get() = userIds ?: userId?.let { user -> listOf(user) }

    /**
     * storage Key ids
     */
    internal val storageKeysList: List<Int>?
        get() = storageKeys ?: storageKey?.let { key -> listOf(key) }

    /**
     * Slugs
     */
    internal val slugsList: List<String>?
        get() = slugs ?: slug?.let { slug -> listOf(slug) }

    class Builder {

        private var userId: String? = null
        private var userIds: List<String>? = null
        private var storageKey: Int? = null
        private var storageKeys: List<Int>? = null
        private var slug: String? = null
        private var slugs: List<String>? = null

        /**
         * Lists are copied so later changes to the caller's list do not reach the built filter;
         * unset criteria stay null.
         */
        fun build(): StorageFilter = StorageFilter(
            userId = userId,
            userIds = userIds?.toList(),
            storageKey = storageKey,
            storageKeys = storageKeys?.toList(),
            slug = slug,
            slugs = slugs?.toList()
        )

        /**
         * Sets the userId to apply to the filter (Clear [userIds] param)
         * @param userId
         */
        fun userId(userId: String) =
            apply {
                // Clearing the list keeps the last call as the only user criterion.
                this.userId = userId
                userIds = null
            }

        /**
         * Sets the userIds to apply to the filter (Clear [userId] param)
         * @param userIds
         */
        fun userIds(userIds: List<String>) =
            apply {
                // An empty list is kept as is and is not turned into null.
                this.userIds = userIds
                this.userId = null
            }

        /**
         * Sets the storageKey to apply to the filter (Clear [storageKeys] param)
         * @param storageKey
         */
        fun storageKey(storageKey: Int) =
            apply {
                // Clearing the list keeps the last call as the only key criterion.
                this.storageKey = storageKey
                storageKeys = null
            }

        /**
         * Sets the storageKeys to apply to the filter (Clear [storageKey] param)
         * @param storageKeys
         */
        fun storageKeys(storageKeys: List<Int>) =
            apply {
                // The single key is dropped, so only this list applies.
                this.storageKeys = storageKeys
                this.storageKey = null
            }

        /**
         * Sets the slug to apply to the filter (Clear [slugs] param)
         * @param slug
         */
        fun slug(slug: String) = apply {
            // Clearing the list keeps the last call as the only slug criterion.
            this.slug = slug
            this.slugs = null
        }

        /**
         * Sets the slugs to apply to the filter (Clear [slug] param)
         * @param slugs
         */
        fun slugs(slugs: List<String>) = apply {
            // The single slug is dropped, so only this list applies.
            this.slugs = slugs
            this.slug = null
        }
    }

    companion object {

        /**
         * Create a new [StorageFilter]
         */
        fun builder(body: Builder.() -> Unit) =
            Builder().apply(body).build()

    }
}
