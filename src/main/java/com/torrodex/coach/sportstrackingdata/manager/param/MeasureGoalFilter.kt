/*
 * Builds an immutable filter for measure goals. Sort orders go into a query-name map, while the
 * user and metric selections stay in fields that are read back as lists. Instances come from the
 * companion builder, which applies a lambda to a fresh Builder and builds it.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class MeasureGoalFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val userId: String?,
    private val userIds: List<String>?,
    private val metricId: Short?,
    private val metricIds: List<Short>?
) {

    class Builder internal constructor() {

        private val queryMap = mutableMapOf<String, String>()
        private var userId: String? = null
        private var userIds: List<String>? = null
        private var metricId: Short? = null
        private var metricIds: List<Short>? = null

        /**
         * userId and userIds replace each other, and the last call decides which one is kept;
         * metricId and metricIds below follow the same rule.
         */
        fun userId(userId: String) = apply {
            this.userId = userId
            userIds = null
        }

        fun userIds(userIds: List<String>) = apply {
            this.userIds = userIds
            userId = null
        }

        fun metricId(metricId: Short) = apply {
            this.metricId = metricId
            metricIds = null
        }

        fun metricIds(metricIds: List<Short>) = apply {
            this.metricIds = metricIds
            metricId = null
        }

        fun sortId(order: FilterOrder) = apply {
            queryMap[sortIdQuery] = order.param
        }

        fun sortStartDate(order: FilterOrder) = apply {
            queryMap[sortStartDateQuery] = order.param
        }

        /**
         * Copies the map and both lists, so later builder calls cannot change the built filter.
         */
        fun build() =
            MeasureGoalFilter(
                queryMap = queryMap.toMap(),
                userId = userId,
                userIds = userIds?.toList(),
                metricId = metricId,
                metricIds = metricIds?.toList()
            )
    }

    /**
     * Returns userIds if set, else a one-element list from userId, else null; metricIdsList does
     * the same for metrics.
     */
    internal val userIdsList
        get() = userIds ?: userId?.let(::listOf)

    internal val metricIdsList
        get() = metricIds ?: metricId?.let(::listOf)

    companion object {

        private const val sortIdQuery = "order[id]"
        private const val sortStartDateQuery = "order[startdate]"

        fun builder(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
