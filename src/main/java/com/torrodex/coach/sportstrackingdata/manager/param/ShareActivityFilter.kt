/*
 * Builds filters for share-activity requests, holding activity and user constraints each as one id
 * or a list, with no query map or sorting. A Builder collects the values, build() copies them into
 * an immutable filter, and the internal getters merge each pair into one nullable list.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

/**
 * Share Activity filter to apply on GET requests. To build it, use [ShareActivityFilter.builder].
 */
class ShareActivityFilter private constructor(
    private val activityId: String?,
    private val activityIds: List<String>?,
    private val user: String?,
    private val users: List<String>?
) {

    /**
     * Uses the list form first, then wraps the single id, and otherwise returns null. For example,
     * activityIds(emptyList()) gives an empty list, not null.
     */
    internal val activitiesList: List<String>?
        get() = this.activityIds ?: this.activityId?.let { listOf(it) }

    internal val usersList: List<String>?
        get() = this.users ?: this.user?.let { listOf(it) }

    class Builder {
        private var activityId: String? = null
        private var activityIds: List<String>? = null
        private var user: String? = null
        private var users: List<String>? = null

        /**
         * Setting one form clears the other, so the later call decides the activity constraint.
         */
        fun activityId(activityId: String): Builder {
            this.activityId = activityId
            activityIds = null
            return this
        }

        fun activityIds(activityIds: List<String>): Builder {
            this.activityIds = activityIds
            activityId = null
            return this
        }

        /**
         * Copies the lists, so later edits to a list the caller passed in do not reach the built
         * filter.
         */
        fun build(): ShareActivityFilter =
            ShareActivityFilter(
                user = user,
                users = users?.toList(),
                activityId = activityId,
                activityIds = activityIds?.toList()
            )

        fun user(user: String): Builder {
            this.user = user
            users = null
            return this
        }

        fun users(users: List<String>): Builder {
            this.users = users
            user = null
            return this
        }
    }

    companion object {
        /**
         * Allows create a [ShareActivityFilter] with kotlin lambda syntax.
         */
        fun builder(body: Builder.() -> Unit): ShareActivityFilter = Builder().also(body).build()
    }
}
