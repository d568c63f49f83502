/*
 * Builds an immutable filter for points of interest. Each sort method records an order parameter
 * in a query-name map, while the user selection is kept apart and returned through usersList.
 * Several sort keys can be set together, and the map keeps them in the order they were first
 * added.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class PointOfInterestFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val userId: String?,
    private val userIds: List<String>?
) {

    class Builder internal constructor() {

        private val queryMap = mutableMapOf<String, String>()
        private var userId: String? = null
        private var userIds: List<String>? = null

        /**
         * userId and userIds overwrite each other, so only the most recent selection reaches
         * build.
         */
        fun userId(userId: String) = apply {
            this.userId = userId
            userIds = null
        }

        fun userIds(userIds: List<String>) = apply {
            this.userIds = userIds
            userId = null
        }

        /**
         * Calling the same sort method twice replaces its value but leaves its position in the map
         * unchanged.
         */
        fun sortCreatedAt(order: FilterOrder) = apply {
            queryMap[sortCreatedAtQuery] = order.param
        }

        fun sortDescription(order: FilterOrder) = apply {
            queryMap[sortDescriptionQuery] = order.param
        }

        fun sortId(order: FilterOrder) = apply {
            queryMap[sortIdQuery] = order.param
        }
        
        fun sortLatitude(order: FilterOrder) = apply {
            queryMap[sortLatitudeQuery] = order.param
        }

        fun sortLongitude(order: FilterOrder) = apply {
            queryMap[sortLongitudeQuery] = order.param
        }

        fun sortName(order: FilterOrder) = apply {
            queryMap[sortNameQuery] = order.param
        }

        fun sortUpdatedAt(order: FilterOrder) = apply {
            queryMap[sortUpdatedAtQuery] = order.param
        }

        /**
         * Copies the map and the user list, so the filter is unaffected by later builder calls.
         */
        fun build() = PointOfInterestFilter(
            queryMap = queryMap.toMap(),
            userId = userId,
            userIds = userIds?.toList()
        )
    }

    /**
     * Prefers userIds, else wraps userId, e.g. userId("a") gives ["a"]; null if no user was
     * chosen.
     */
    internal val usersList
        get() = userIds ?: userId?.let(::listOf)

    companion object {

        private const val sortCreatedAtQuery = "order[createdAt]"
        private const val sortDescriptionQuery = "order[description]"
        private const val sortIdQuery = "order[id]"
        private const val sortLatitudeQuery = "order[latitude]"
        private const val sortLongitudeQuery = "order[longitude]"
        private const val sortNameQuery = "order[name]"
        private const val sortUpdatedAtQuery = "order[updatedAt]"

        fun builder(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
