/*
 * Builds immutable query filters for record GET requests. Sort choices go into an ordered string
 * map, and sport, user, type and activity-id constraints are each held as either one value or a
 * list. A Builder collects the choices through chained calls, and build() takes a snapshot, so
 * later builder calls do not change a RecordFilter already built. The internal list getters merge
 * each single/list pair into one nullable list for the code that sends the request.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

/**
 * Record filter to apply on GET requests. To build it, use [RecordFilter.builder].
 * Filter order is respected.
 */
class RecordFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val sport: Int?,
    private val sports: List<Int>?,
    private val user: String?,
    private val users: List<String>?,
    private val type: String?,
    private val types: List<String>?,
    private val activityId: String?,
    private val activityIds: List<String>?
) {

    /**
     * Uses the list form if it is set, otherwise wraps the single id, otherwise returns null. For
     * example, activityId("a1") gives ["a1"], while activityIds(emptyList()) gives an empty list
     * rather than null. Because the Builder clears the other form on each set, both forms are
     * never set together.
     */
    internal val activityIdsList: List<String>?
        get() = this.activityIds ?: this.activityId?.let { listOf(it) }

    /**
     * Applies the same merge rule as activityIdsList to sports.
     */
    internal val sportList: List<Int>?
        get() = this.sports ?: this.sport?.let { listOf(it) }

    internal val typesList: List<String>?
        get() = this.types ?: this.type?.let { listOf(it) }

    internal val usersList: List<String>?
        get() = this.users ?: this.user?.let { listOf(it) }

    class Builder {
        /**
         * mutableMapOf keeps insertion order, which is how the filter order is kept. Calling the
         * same sort twice replaces its value but leaves the key in its first position.
         */
        private val queryMap = mutableMapOf<String, String>()
        private var sport: Int? = null
        private var sports: List<Int>? = null
        private var user: String? = null
        private var users: List<String>? = null
        private var type: String? = null
        private var types: List<String>? = null
        private var activityId: String? = null
        private var activityIds: List<String>? = null

        /**
         * Copies the map and the lists, so one Builder can be reused and later edits to a list the
         * caller passed in do not reach the filter.
         */
        fun build(): RecordFilter =
            RecordFilter(
                queryMap = queryMap.toMap(),
                sport = sport,
                sports = sports?.toList(),
                user = user,
                users = users?.toList(),
                type = type,
                types = types?.toList(),
                activityId = activityId,
                activityIds = activityIds?.toList()
            )

        /**
         * Each single setter clears its list counterpart, and each list setter clears its single
         * value, so the last call wins. For example, activityIds(listOf("a", "b")).activityId("c")
         * leaves only "c".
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

        fun sortCreated(order: FilterOrder): Builder {
            queryMap[sortCreatedQuery] = order.param
            return this
        }

        fun sortId(order: FilterOrder): Builder {
            queryMap[sortIdQuery] = order.param
            return this
        }

        fun sortType(order: FilterOrder): Builder {
            queryMap[sortTypeQuery] = order.param
            return this
        }

        fun sortUpdated(order: FilterOrder): Builder {
            queryMap[sortUpdatedQuery] = order.param
            return this
        }

        fun sortValue(order: FilterOrder): Builder {
            queryMap[sortValueQuery] = order.param
            return this
        }

        fun sport(sport: Int): Builder {
            this.sport = sport
            sports = null
            return this
        }

        fun sports(sports: List<Int>): Builder {
            this.sports = sports
            sport = null
            return this
        }

        fun type(type: String): Builder {
            this.type = type
            types = null
            return this
        }

        fun types(types: List<String>): Builder {
            this.types = types
            type = null
            return this
        }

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
         * These keys are public, unlike the keys of the other filters, so callers can read the
         * query names. Each one maps a single sort method to an order[field] parameter.
         */
        const val sortIdQuery = "order[id]"
        const val sortCreatedQuery = "order[createdAt]"
        const val sortTypeQuery = "order[type]"
        const val sortUpdatedQuery = "order[updatedAt]"
        const val sortValueQuery = "order[value]"

        /**
         * Allows create a [RecordFilter] with kotlin lambda syntax.
         */
        fun builder(body: Builder.() -> Unit): RecordFilter = Builder().also(body).build()
    }
}
