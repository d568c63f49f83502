package com.torrodex.coach.sportstrackingdata.manager.param

/**
 * Share User filter to apply on GET requests. To build it, use [ShareUserFilter.builder]
 */
class ShareUserFilter private constructor(
    private val userId: String?,
    private val userIds: List<String>?
) {

    /**
     * Null when no user was set. A single userId is wrapped as a one-element list.
     */
    internal val usersList: List<String>?
        get() = this.userIds ?: this.userId?.let { listOf(it) }

    /**
     * userId and userIds exclude each other; the last call wins, and build copies the list.
     */
    class Builder {
        private var userId: String? = null
        private var userIds: List<String>? = null

        fun build(): ShareUserFilter = ShareUserFilter(userId, userIds?.toList())

        fun userId(userId: String): Builder {
            this.userId = userId
            userIds = null
            return this
        }

        fun userIds(userIds: List<String>): Builder {
            this.userIds = userIds
            userId = null
            return this
        }
    }

    companion object {
        /**
         * Allows create a [ShareUserFilter] with kotlin lambda syntax.
         */
        fun builder(body: Builder.() -> Unit): ShareUserFilter = Builder().also(body).build()
    }
}
