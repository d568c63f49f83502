/*
 * Builds filters for route requests. Eleven sort methods each write one FilterOrder parameter into
 * an ordered query map, and a user constraint is held as either a single id or a list. build()
 * copies the builder state into an immutable RouteFilter, and userIdsList gives the request code
 * one nullable list whichever form was used.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

/**
 * Modular filter to apply to GET requests. To build it, use [RouteFilter.builder].
 * Filter order is respected.
 */
class RouteFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val userId: String?,
    private val userIds: List<String>?
) {

    /**
     * Prefers userIds, then wraps userId, and otherwise returns null. For example, userId("u1")
     * yields ["u1"], and a filter with no user call yields null.
     */
    internal val userIdsList: List<String>?
        get() = this.userIds ?: this.userId?.let { listOf(it) }

    class Builder {
        /**
         * The map keeps insertion order, so query parameters follow the order in which the sort
         * methods were called. A repeated sort on the same field overwrites its value in place.
         */
        private val queryMap = mutableMapOf<String, String>()
        private var userId: String? = null
        private var userIds: List<String>? = null

        fun build(): RouteFilter {
            // Copies the map and the list, so later builder calls or edits to the list that was
            // passed in cannot alter this filter.
            return RouteFilter(queryMap.toMap(), userId, userIds?.toList())
        }

        fun sorCreatedAt(order: FilterOrder): Builder {
            queryMap[sortCreatedAtQuery] = order.param
            return this
        }

        fun sorUpdatedAt(order: FilterOrder): Builder {
            queryMap[sortUpdatedAtQuery] = order.param
            return this
        }

        fun sortAscendant(order: FilterOrder): Builder {
            queryMap[sortAscendantQuery] = order.param
            return this
        }

        fun sortCorrectedElevation(order: FilterOrder): Builder {
            queryMap[sortCorrectedElevationQuery] = order.param
            return this
        }

        fun sortDescendant(order: FilterOrder): Builder {
            queryMap[sortDescendantQuery] = order.param
            return this
        }

        fun sortDistance(order: FilterOrder): Builder {
            queryMap[sortDistanceQuery] = order.param
            return this
        }

        fun sortElevation(order: FilterOrder): Builder {
            queryMap[sortElevationQuery] = order.param
            return this
        }

        fun sortId(order: FilterOrder): Builder {
            queryMap[sortIdQuery] = order.param
            return this
        }

        fun sortLatitude(order: FilterOrder): Builder {
            queryMap[sortLatitudeQuery] = order.param
            return this
        }

        fun sortLongitude(order: FilterOrder): Builder {
            queryMap[sortLongitudeQuery] = order.param
            return this
        }

        /**
         * Writes under the order[libelle] key, so the query key sent differs from the method's
         * name.
         */
        fun sortName(order: FilterOrder): Builder {
            queryMap[sortNameQuery] = order.param
            return this
        }

        /**
         * Clears userIds. Whichever of userId and userIds is called later decides the user
         * constraint.
         */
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
         * These keys are private, and each one is written by exactly one sort method above.
         */
        private const val sortIdQuery = "order[id]"
        private const val sortNameQuery = "order[libelle]"
        private const val sortCreatedAtQuery = "order[createdAt]"
        private const val sortUpdatedAtQuery = "order[updatedAt]"
        private const val sortDistanceQuery = "order[distance]"
        private const val sortElevationQuery = "order[elevation]"
        private const val sortCorrectedElevationQuery = "order[correctedElevation]"
        private const val sortAscendantQuery = "order[ascendant]"
        private const val sortDescendantQuery = "order[descendant]"
        private const val sortLatitudeQuery = "order[latitude]"
        private const val sortLongitudeQuery = "order[longitude]"

        /**
         * Allows create a [RouteFilter] with kotlin lambda syntax.
         */
        fun builder(body: Builder.() -> Unit): RouteFilter = Builder().also(body).build()
    }
}
