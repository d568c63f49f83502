/*
 * Builds an immutable filter for programs. A model id and sort orders go into a query-name map,
 * while coaching statuses are kept as a typed list and turned into raw values through statusList.
 * Instances are created only through the companion builder, which applies a lambda to a fresh
 * Builder.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus

class ProgramFilter private constructor(
    private val status: List<StdCoachingStatus>?,
    internal val queryMap: Map<String, String>
) {

    class Builder internal constructor() {

        private val queryMap = mutableMapOf<String, String>()
        private var status: List<StdCoachingStatus>? = null

        /**
         * Stores the statuses outside the map and removes any status[] entry from it, so the
         * statuses are carried by this field alone.
         */
        fun status(status: List<StdCoachingStatus>) = apply {
            this.status = status
            queryMap -= statusQuery
        }

        /**
         * Repeated calls overwrite the single modelId entry.
         */
        fun dcmModelId(dcmModelId: String) = apply {
            queryMap[modelIdQuery] = dcmModelId
        }

        fun sortCreatedAt(order: FilterOrder) = apply {
            queryMap[sortCreatedAtQuery] = order.param
        }

        fun sortCurrent(order: FilterOrder) = apply {
            queryMap[sortCurrentQuery] = order.param
        }

        fun sortEndedAt(order: FilterOrder) = apply {
            queryMap[sortEndedAtQuery] = order.param
        }

        fun sortId(order: FilterOrder) = apply {
            queryMap[sortIdQuery] = order.param
        }
        
        fun sortModel(order: FilterOrder) = apply {
            queryMap[sortModelQuery] = order.param
        }

        fun sortUpdatedAt(order: FilterOrder) = apply {
            queryMap[sortUpdatedAtQuery] = order.param
        }

        /**
         * toList copies the caller's status list, so later changes to it do not reach the filter.
         */
        fun build() =
            ProgramFilter(
                queryMap = queryMap.toMap(),
                status = status?.toList()
            )
    }

    /**
     * Maps each status to its rawValue and drops nulls, so an empty list yields an empty list and
     * an unset status yields null.
     */
    internal val statusList
        get() = status?.mapNotNull(StdCoachingStatus::rawValue)

    companion object {

        private const val statusQuery = "status[]"
        private const val modelIdQuery = "modelId"

        private const val sortCreatedAtQuery = "order[createdAt]"
        private const val sortCurrentQuery = "order[current]"
        private const val sortEndedAtQuery = "order[endedAt]"
        private const val sortIdQuery = "order[id]"
        private const val sortModelQuery = "order[modelId]"
        private const val sortUpdatedAtQuery = "order[updatedAt]"

        fun builder(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
